package resource;

import com.bumptech.glide.load.resource.SimpleResource;

/** A Glide resource that holds its value as it is (file.loader's FileFetcher hands files back so). */
public class ValueResource<T> extends SimpleResource<T> {
    public ValueResource(T value) {
        super(value);
    }
}
