/*
 * Picks shared libraries out of a zip file for unpacking, using a regex whose first group is read
 * as the ABI and whose second as the library name. The unpacker b_2 opens the zip when it is built
 * and fills a cache of a_2 entries in p() on first use. Both the manifest and the iterator read
 * that same cache. For each library name, p() keeps the entry with the lowest ABI index, sorts the
 * kept entries by name and drops any that the subclass hook a() rejects.
 */
package com.facebook.soloader;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Identifies shared libraries in a zip file whose entry names match a pattern. The pattern's first
 * group is the ABI and its second group the library name; for each library the entry whose ABI has
 * the lowest index in the supported ABI list is kept.
 */
public class h_2 extends UnpackingSoSource {

  /**
   * Zip file that each b_2 opens. h is the regex that p() compiles on each first build of its
   * cache.
   */
  protected final File g;
  protected final String h;

  public h_2(Context context, String name, File zipFile, String pattern) {
    super(context, name);
    this.g = zipFile;
    this.h = pattern;
  }

  protected UnpackingSoSource.Unpacker makeUnpacker() {
    throw new AbstractMethodError();
  }

  protected class b_2 extends UnpackingSoSource.Unpacker {

    /**
     * Zip opened in the constructor, so building a b_2 can throw IOException and the caller must
     * call close().
     */
    private final ZipFile b;
    private final UnpackingSoSource c;
    /**
     * Cached result of p(); null until the first call, then reused by the manifest and the
     * iterator.
     */
    private h_2.a_2[] a;

    b_2(UnpackingSoSource c) throws IOException {
      this.b = new ZipFile(h_2.this.g);
      this.c = c;
    }

    @Override
    public void close() throws IOException {
      b.close();
    }

    @Override
    protected final UnpackingSoSource.DsoManifest getDsoManifest() throws IOException {
      return new UnpackingSoSource.DsoManifest(p());
    }

    @Override
    protected final UnpackingSoSource.InputDsoIterator openDsoIterator() throws IOException {
      return new a_2();
    }

    /**
     * Builds the list once per unpacker. Example: "libfoo.so" matched first with ABI index 1, then
     * with index 0, is replaced by the index-0 entry. A later match also at index 0 is ignored,
     * because only a strictly lower index replaces the kept one. A negative index means the ABI is
     * unsupported, and that entry is skipped.
     */
    final h_2.a_2[] p() {
      if (a == null) {
        // Keeps ABIs in first-seen order without duplicates. An ABI is recorded even when its
        // entry loses to a better one or is later rejected by a().
        final Set<String> usedLibraryAbis = new LinkedHashSet<String>();
        final Map<String, h_2.a_2> entryFinalMap = new HashMap<String, h_2.a_2>();
        final Pattern regex = Pattern.compile(h_2.this.h);
        final String[] supportedABIs = SysUtil.getSupportedAbis();
        for (final Enumeration<? extends ZipEntry> ents = b.entries(); ents.hasMoreElements();) {
          final ZipEntry ent = ents.nextElement();
          final Matcher m = regex.matcher(ent.getName());
          if (!m.matches()) {
            continue;
          }

          final String ABI = m.group(1);
          final String libName = m.group(2);
          final int index = SysUtil.findAbiScore(supportedABIs, ABI);

          if (index < 0) {
            continue;
          }
          usedLibraryAbis.add(ABI);
          final h_2.a_2 oldEntry = entryFinalMap.get(libName);
          if (oldEntry == null || index < oldEntry.d) {
            entryFinalMap.put(libName, new h_2.a_2(libName, ent, index));
          }
        }
        final String[] usedLibraryAbiArray = new String[usedLibraryAbis.size()];
        usedLibraryAbis.toArray(usedLibraryAbiArray);
        // The ABI list is handed over before the a() filtering, so it reflects every supported
        // match.
        c.setSoSourceAbis(usedLibraryAbiArray);

        final h_2.a_2[] inputEntries = new h_2.a_2[entryFinalMap.size()];
        entryFinalMap.values().toArray(inputEntries);
        // HashMap order is unspecified, so sorting by name gives a stable unpack order.
        Arrays.sort(inputEntries);
        int numLibraries = 0;
        // First pass nulls out rejected entries and counts the kept ones. The second pass compacts
        // them into an array of exactly that size.
        for (int i = 0; i < inputEntries.length; ++i) {
          h_2.a_2 entry = inputEntries[i];
          if (a(entry.c, entry.name)) {
            ++numLibraries;
          } else {
            inputEntries[i] = null;
          }
        }

        final h_2.a_2[] outputEntries = new h_2.a_2[numLibraries];
        int j = 0;
        for (int i = 0; i < inputEntries.length; ++i) {
          final h_2.a_2 entry = inputEntries[i];
          if (entry != null) {
            outputEntries[j] = entry;
            ++j;
          }
        }
        a = outputEntries;
      }
      return a;
    }

    // Subclasses must override this to choose the libraries to include.
    protected boolean a(final ZipEntry entry, final String fullLibraryName) {
      throw null;
    }

    private final class a_2 extends UnpackingSoSource.InputDsoIterator {

      /**
       * Position of the next entry in the cached array.
       */
      private int a;

      @Override
      public boolean hasNext() {
        // Makes sure the cache exists before its length is read.
        h_2.b_2.this.p();
        return a < h_2.b_2.this.a.length;
      }

      @Override
      public UnpackingSoSource.InputDso next() throws IOException {
        h_2.b_2.this.p();
        // Calling next() when hasNext() is false indexes past the end and throws
        // ArrayIndexOutOfBoundsException.
        final h_2.a_2 curEntry = h_2.b_2.this.a[a++];
        final InputStream in = h_2.b_2.this.b.getInputStream(curEntry.c);
        // The stream is closed here only if building the InputDso throws. Otherwise the returned
        // InputDso holds it.
        boolean success = false;
        try {
          final UnpackingSoSource.InputDso ret = new UnpackingSoSource.InputDso(curEntry, in);
          success = true;
          return ret;
        } finally {
          if (!success && in != null) {
            in.close();
          }
        }
      }
    }
  }

  private static final class a_2 extends UnpackingSoSource.Dso implements Comparable {

    final ZipEntry c;
    /**
     * ABI index of the entry; lower is preferred in p().
     */
    final int d;

    a_2(String name, ZipEntry entry, int priority) {
      // The hash string combines name, size, compressed size and CRC, so a change to any of them
      // yields a different hash.
      super(name, a(entry));
      this.c = entry;
      this.d = priority;
    }

    private static String a(ZipEntry entry) {
      return String.format(
          "pseudo-zip-hash-1-%s-%s-%s-%s",
          entry.getName(), entry.getSize(), entry.getCompressedSize(), entry.getCrc());
    }

    @Override
    public int compareTo(Object o) {
      // Orders by library name only; comparing with a non-a_2 object throws ClassCastException.
      return name.compareTo(((h_2.a_2) o).name);
    }
  }
}
