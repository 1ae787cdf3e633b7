/*
 * Tests the SDK's web doors inside the fan app under Robolectric, with the stub server acting as
 * door host and event API. Helpers start the app to its home screen and build the door activity
 * started for a result. They replay the WebView's last URL and headers as a real HTTP GET, and
 * play the page's script by invoking ExpAppBridge methods by reflection, using calls parsed out of
 * the served HTML. The tests cover door URLs and headers, single-use SSO nonces, bridge calls and
 * barcode scanning, the API client and expapp deep links. After each test the signing key is
 * overwritten and the server stopped.
 */
package com.zenritor.android;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.provider.Settings;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.activity.LoadingActivity;
import com.ixmerex.fan.app.utils.ExperienceHelper;
import com.ixmerex.fan.model.realm.ExperienceDoorConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.zenritor.android.activities.BasicWebViewActivity;
import com.zenritor.android.activities.ExperienceWebViewActivity;
import com.zenritor.android.deeplink.ExpDeeplinkActivity;
import com.zenritor.android.model.Product;
import com.zenritor.android.model.TicketSystem;
import com.zenritor.android.model.api.EventInfoResponse;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.requests.doors.PassSelectRequest;
import com.zenritor.android.requests.doors.TeamPassRequest;
import com.zenritor.android.utils.ExpRequestUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenritor.android.integration.zxing.CaptureActivity;
import com.zenritor.android.integration.zxing.camera.CameraManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import stubs.DoorHost;
import stubs.StubServer;

@RunWith(ExperienceDoorTest.Runner.class)
public class ExperienceDoorTest {

    /**
     * Robolectric takes org.apache.http.conn.* from android-all, older copies of the httpclient classes
     * the SDK's HttpClientBuilder needs; here the whole org.apache.http package comes from the class path
     * (httpclient ahead of android-all), as on a device where the app bundles httpclient. Robolectric
     * reuses a sandbox whose configuration equals this one, and the packages left out do not count in
     * that comparison, so one class is also named: this class gets its own sandbox in a whole-suite run.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Starts from the default configuration, so only the package and the one class named
            // here change.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("org.apache.http.")
                    .doNotAcquireClass("org.apache.http.conn.ssl.SSLConnectionSocketFactory").build();
        }
    }

    @After
    public void stop() {
        // Overwrites the signing key the nonce test sets, so it does not carry into later tests.
        ExperienceSDK.setSsoSigningKey("");
        StubServer.stop();
    }

    /** The app started from its launcher, up to its home screen. */
    private static AppCompatActivity home() throws InterruptedException {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        // The condition stores each polled intent in next[0]; home is built from the one found.
        idleUntil(() -> (next[0] = shadowOf(loading).getNextStartedActivity()) != null);
        return (AppCompatActivity) Robolectric.buildActivity(com.ixmerex.fan.app.activity.HomeActivity.class, next[0]).setup().get();
    }

    /** The door activity the caller started for its result (code 231), created and shown. */
    private static ExperienceWebViewActivity startedDoor(Activity caller) {
        // Takes the next start-for-result; the request code check ties it to the SDK's door
        // launch.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(ExperienceSDK.EXP_ACTIVITY_REQUEST_CODE, started.requestCode);
        return Robolectric.buildActivity(ExperienceWebViewActivity.class, started.intent).setup().get();
    }

    private static WebView webView(Activity door) {
        // The door's WebView is expected to be the first child of the content frame.
        return (WebView) ((android.view.ViewGroup) door.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** What the WebView does: GETs the loaded URL with its headers from the server; returns status and page. */
    private static Object[] load(WebView web) throws Exception {
        ShadowWebView shadow = shadowOf(web);
        // Robolectric's WebView fetches nothing, so its last URL and extra headers are replayed as
        // a real GET to the stub server.
        HttpURLConnection c = (HttpURLConnection) new URL(shadow.getLastLoadedUrl()).openConnection();
        for (Map.Entry<String, String> h : shadow.getLastAdditionalHttpHeaders().entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        int status = c.getResponseCode();
        // For statuses of 400 and above the body is on the error stream; HttpURLConnection's
        // getInputStream throws for them.
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Object[] {status, new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    /** Runs the ExpAppBridge calls of a piece of the page's script against the bridge the activity added. */
    private static void runBridgeCalls(WebView web, String script) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("ExpAppBridge");
        // Matches calls of the form ExpAppBridge.name(args); whose argument text has no
        // parentheses. That text is wrapped in brackets and parsed as a JSON array.
        Matcher call = Pattern.compile("ExpAppBridge\\.(\\w+)\\(([^()]*)\\);").matcher(script);
        while (call.find()) {
            com.google.gson.JsonArray parsed = JsonParser.parseString("[" + call.group(2) + "]").getAsJsonArray();
            JsonElement[] args = new JsonElement[parsed.size()];
            for (int i = 0; i < args.length; i++) args[i] = parsed.get(i);
            // Every public method with that name and argument count is invoked. Boolean parameters
            // get the JSON boolean, all others its string form, so only boolean and String
            // parameters are supported.
            for (Method m : bridge.getClass().getMethods()) {
                if (!m.getName().equals(call.group(1)) || m.getParameterCount() != args.length) continue;
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = m.getParameterTypes()[i] == boolean.class ? args[i].getAsBoolean() : args[i].getAsString();
                }
                m.invoke(bridge, values);
            }
        }
        // Runs work the bridge methods posted to the main thread before the caller checks results.
        ShadowLooper.idleMainLooper();
    }

    /** The page finished loading: the web view's client announces the bridge, the page's ready handler runs. */
    private static void pageFinished(WebView web, String page) throws Exception {
        // onPageFinished is called by hand since nothing loads; the client must then evaluate
        // script that dispatches the ExpAppBridgeReady event.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("new Event('ExpAppBridgeReady')"));
        // Dot-all, lazy match of the page's ready listener; its body runs up to the first "});"
        // and its bridge calls are then played as the event would run them.
        Matcher ready = Pattern.compile("addEventListener\\('ExpAppBridgeReady', function \\(\\) \\{(.*?)\\}\\);", Pattern.DOTALL).matcher(page);
        assertTrue(ready.find());
        runBridgeCalls(web, ready.group(1));
    }

    private static void tap(WebView web, String page, String button) throws Exception {
        // The label goes into the regex unescaped, so it must hold no regex metacharacters; the
        // onclick text is run as bridge calls.
        Matcher b = Pattern.compile("<button onclick=\"([^\"]*)\">" + button + "</button>").matcher(page);
        assertTrue(b.find());
        runBridgeCalls(web, b.group(1));
    }

    @Test
    public void theSchoolsDoorOpensFromTheAppAndItsPageTalksToTheBridge() throws Exception {
        AppCompatActivity home = home();
        School school = App.dataService().fetchSchool();
        // Opens the school's first configured door through the same helper the app uses.
        ExperienceDoorConfiguration door = school.getExpappConfiguration().getDoors().get(0);
        ExperienceHelper.openDoor(school, home, door.getDoorType(), door.getParameter());

        ExperienceWebViewActivity activity = startedDoor(home);
        WebView web = webView(activity);
        android.net.Uri url = android.net.Uri.parse(shadowOf(web).getLastLoadedUrl());
        // The query is cleared so only the base URL is compared; the server-side check below
        // covers the query.
        assertEquals("http://demo.fanapp.example:18080/fanHub", url.buildUpon().clearQuery().build().toString());
        Object[] answer = load(web);
        assertEquals(200, answer[0]);
        // start() returns the server, whose door host records each request it served; the first is
        // the load above.
        DoorHost.Visit visit = StubServer.start().host(DoorHost.class).visits().get(0);
        assertEquals("/fanHub", visit.path);
        assertEquals(Map.of("app", "true", "utm_medium", "app", "appId", "1", "utm_source", "demo-fan-app"), visit.query);
        assertEquals(Map.of("EXPSDKVERSION", "7.5.1", "OSTYPE", "Android"), visit.headers);

        String page = (String) answer[1];
        pageFinished(web, page);
        assertEquals("Fan hub", activity.getTitle().toString());
        // The name comes from fan details the page handed over through the bridge in its ready
        // handler.
        assertEquals("Guest", ExperienceSDK.getFanDetails().get("name"));

        tap(web, page, "Done");
        // The result code is set by the page's Done handler, not by the activity on its own.
        assertEquals(ExperienceSDK.EXP_ACTIVITY_RESULT_CODES.FAN_HAS_UPDATES, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        ExperienceSDK.logout(); // drops the fan details the page handed over
        assertNull(ExperienceSDK.getFanDetails());
    }

    @Test
    public void aSignedInFanGetsANonceAndTheServerAcceptsTheTokenOnce() throws Exception {
        AppCompatActivity home = home();
        ExpappConfig config = ExperienceHelper.getConfigObject(App.dataService().fetchSchool());
        // Both an API key and a signing key are set before launch; with them, launching stores a
        // nonce on the fan.
        config.initApi("demo-experience-key");
        ExperienceSDK.setSsoSigningKey(DoorHost.SSO_SIGNING_KEY);
        UserInfo fan = new UserInfo();
        fan.setEmail("Fan@Example.com");
        fan.setUserAccountId("F-77");
        ExperienceSDK.sharedExperienceSDK(config).launchExperienceActivity(home, fan, new TeamPassRequest("9"));

        assertNotNull(fan.getNonce());
        WebView web = webView(startedDoor(home));
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals(36, headers.get("X-EXP-CNONCE").length());
        Object[] answer = load(web);
        assertEquals(200, answer[0]);
        // The server matched the signed token to the email as given, letter case kept.
        assertEquals("Fan@Example.com", StubServer.start().host(DoorHost.class).visits().get(0).signedInAs);
        assertTrue(((String) answer[1]).contains("<h1>Passes · register/9</h1>"));

        // Replaying the same URL and headers is refused because the server accepts each nonce only
        // once.
        assertEquals(401, load(web)[0]); // the nonce is used up
        fan.setNonce("a-nonce-the-server-never-gave");
        // Headers rebuilt from the fan with a nonce the server never issued are refused as well.
        web.loadUrl(shadowOf(web).getLastLoadedUrl(), ExpRequestUtil.buildHeaders(fan));
        assertEquals(401, load(web)[0]);
    }

    @Test
    public void theDoorsButtonsRaiseTheBrightnessAndScanATicketBackIntoThePage() throws Exception {
        AppCompatActivity home = home();
        ExperienceHelper.openDoor(App.dataService().fetchSchool(), home, "ESSitWithFriendsDoorRequest", "tm-1001");
        ExperienceWebViewActivity door = startedDoor(home);
        WebView web = webView(door);
        String page = (String) load(web)[1];
        pageFinished(web, page);
        assertEquals("Add tickets · tm-1001", door.getTitle().toString());

        tap(web, page, "Show barcode");
        // The Show barcode handler sets system brightness to 255, the top of its 0 to 255 range.
        assertEquals(255, Settings.System.getInt(door.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        // Camera permission is granted before the tap, so the scan can start the capture activity.
        shadowOf(door.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(web, page, "Scan tickets");
        ShadowActivity.IntentForResult scan;
        // Drains earlier starts-for-result until the one with the capture request code 47869.
        do scan = shadowOf(door).getNextStartedActivityForResult(); while (scan.requestCode != 47869);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // CameraManager keeps its camera in a private field; reflection reaches the camera the
        // capture screen opened, so its shadow can be fed a frame.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        Camera.Parameters parameters = camera.getParameters();
        // The preview size must match the frame built below, 320 by 240.
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        BitMatrix code = new QRCodeWriter().encode("TICKET-1001-A", BarcodeFormat.QR_CODE, 320, 240);
        // YUV 4:2:0 size: 76,800 luminance bytes for 320 by 240, then 38,400 chroma bytes left at
        // zero. Dark modules are written as 0 and light ones as 255 in the luminance plane.
        byte[] frame = new byte[320 * 240 * 3 / 2];
        for (int y = 0; y < 240; y++) for (int x = 0; x < 320; x++) frame[y * 320 + x] = (byte) (code.get(x, y) ? 0 : 255);
        shadowOf(camera).invokePreviewCallback(frame);
        // Idles until the capture screen has decoded the frame and finished with its result.
        idleUntil(capture::isFinishing);

        // The capture result is handed back to the door by hand, as the test delivers results
        // between activities itself.
        shadowOf(door).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // The door passes scanned codes to the page by loading a javascript: URL calling the
        // bridge with a JSON array.
        assertEquals("javascript:ExpAppBridge.barcodesScanned([\"TICKET-1001-A\"]);", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void doorUrlsCarryTheDoorsPathAndQuery() {
        // Only the shared SDK is set up; building URLs needs no API key or server.
        ExperienceSDK.sharedExperienceSDK(new ExpappConfig("demo", "1", "Demo", "demo-fan-app"));
        PassSelectRequest select = new PassSelectRequest();
        select.addQueryParam("partner", "ABC");
        android.net.Uri url = android.net.Uri.parse(ExpRequestUtil.getUrl(select));
        assertEquals("/passes/select", url.getPath());
        assertEquals("ABC", url.getQueryParameter("partner"));
        // The pass select URL carries just the query params added to it here.
        assertNull(url.getQueryParameter("fromTicketSystemSDK"));
        // Without an id the team pass door points at /passes; the nonce test's "9" appears in its
        // page as register/9.
        assertEquals("/passes", android.net.Uri.parse(ExpRequestUtil.getUrl(new TeamPassRequest())).getPath());
    }

    @Test
    public void eventInfoComesFromTheServerThroughTheSdksApiClient() throws Exception {
        StubServer.start();
        ExpappConfig config = new ExpappConfig("demo", "1", "Demo", "demo-fan-app");
        config.initApi("demo-experience-key");
        ExperienceSDK.sharedExperienceSDK(config);
        // Ids are asked in the order tm-1002, tm-1001, and the index checks show the answers keep
        // that order.
        List<EventInfoResponse> infos = ExperienceSDK.getExpApiClient()
                .getEventInfos(List.of("tm-1002", "tm-1001"), TicketSystem.TICKETMASTER, new UserInfo());
        assertEquals("tm-1002", infos.get(0).getEventId());
        assertEquals("Hawks vs. Eagles", infos.get(1).getGameName());
        assertEquals(Set.of(Product.UPGRADES), infos.get(1).getUserInfo().getProductsUsed());
        // Millisecond dates in the reply are read as Date, and a missing open date stays null.
        assertEquals(new Date(1797500000000L), infos.get(0).getProductInfos().getNotGoing().getCloseDate());
        assertNull(infos.get(0).getProductInfos().getNotGoing().getOpenDate());
        // The product-info call on its own returns entries without user info.
        assertNull(ExperienceSDK.getExpApiClient().getEventProductInfos(List.of("tm-1001"), TicketSystem.TICKETMASTER,
                new UserInfo()).get(0).getUserInfo());
        // a fan with no ticket system asks without one
        assertEquals("{\"eventIds\":[\"tm-1001\"]}", new com.zenritor.android.model.api.EventInfoRequest(
                List.of("tm-1001"), TicketSystem.EMPTY, new UserInfo(), config, "event/allInfo").getEntity());
    }

    @Test
    public void anExpappWebLinkOpensItsPageInTheBasicWebView() throws Exception {
        StubServer.start();
        String page = "http://demo.fanapp.example:18080/perk/5?app=true&appId=1";
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("expapp://web?url=" + java.net.URLEncoder.encode(page, "UTF-8")));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(ExpDeeplinkActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ExpDeeplinkActivity deeplink = Robolectric.buildActivity(ExpDeeplinkActivity.class, link).create().get();
        // The deep link activity finishes during create, after starting its target.
        assertTrue(deeplink.isFinishing());

        Activity basic = Robolectric.buildActivity(BasicWebViewActivity.class, shadowOf(deeplink).getNextStartedActivity()).setup().get();
        WebView web = webView(basic);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The page load carries an X-EXP-APP-URL header holding the https form of the app's host.
        assertEquals("https://demo.fanapp.example", shadowOf(web).getLastAdditionalHttpHeaders().get("X-EXP-APP-URL"));
        Object[] answer = load(web);
        assertEquals(200, answer[0]);
        assertTrue(((String) answer[1]).contains("<h1>Perk · 5</h1>"));

        // the barcode link has no screen in the SDK (its handler only logs): the activity just closes
        ExpDeeplinkActivity barcode = Robolectric.buildActivity(ExpDeeplinkActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("expapp://viewbarcode?ticket_event_id=tm-1001"))).create().get();
        assertTrue(barcode.isFinishing());
        assertNull(shadowOf(barcode).getNextStartedActivity());
    }

    @Test
    public void aDoorPagePresentsAnotherPageInTheBasicWebViewWithTheLinksCredentials() throws Exception {
        AppCompatActivity home = home();
        ExperienceHelper.openDoor(App.dataService().fetchSchool(), home, "ESSitWithFriendsDoorRequest", "tm-1001");
        ExperienceWebViewActivity door = startedDoor(home);
        // The door's page is never loaded; the bridge call is run directly, as if the page had
        // made it.
        runBridgeCalls(webView(door), "ExpAppBridge.presentWebView("
                + "\"http://fan:pw@demo.fanapp.example:18080/perk/5?app=true&appId=1\", \"Perk\");");

        Activity basic = Robolectric.buildActivity(BasicWebViewActivity.class, shadowOf(door).getNextStartedActivity()).setup().get();
        assertEquals("Perk", basic.getTitle().toString());
        WebView web = webView(basic);
        // The user info in the presented URL becomes a Basic Authorization header on the load.
        assertEquals("Basic ZmFuOnB3", shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));
        // load replays that header to the stub server, which answers 200.
        assertEquals(200, load(web)[0]);
    }
}
