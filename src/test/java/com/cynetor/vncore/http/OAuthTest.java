/*
 * Checks OAuth 1.0 signing and header building, and that KeyStoreCipher decrypts what it
 * encrypted. The token secret is handed to OAuth as KeyStoreCipher ciphertext under the alias
 * "authSecret", Base64-encoded. A correct signature therefore means computeSignature decrypted it
 * and keyed HMAC-SHA1 with both the consumer secret and the token secret.
 */
package com.cynetor.vncore.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import app.crypto.KeyStoreCipher;
import com.cynetor.vncore.CyneTor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OAuthTest {

    /** OAuth 1.0's published HMAC-SHA1 example: its base string, secrets and signature. */
    @Test
    public void signsTheBaseStringWithTheConsumerSecretAndTheStoredTokenSecret() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clears the user on the shared CyneTor object, so no user state from another test takes
        // part in signing.
        CyneTor.INSTANCE.setUser(null);
        OAuth oAuth = new OAuth("dpf43f3p2l4k3l03", "kd24iq12o263ja94");
        // The token secret is given in its stored form: encrypted under "authSecret", then Base64
        // with DEFAULT flags.
        oAuth.setTokenSecret(Base64.encodeToString(
                KeyStoreCipher.INSTANCE.encrypt(context, "authSecret", "pfsferu6ol9j7j98"), Base64.DEFAULT));

        String base = "GET&http%3A%2F%2Fphotos.example.net%2Fphotos&file%3Dvacation.jpg%26oauth_consumer_key%3Ddpf43f3p2l4k3l03"
                + "%26oauth_nonce%3Dkllo9940pd9333jh%26oauth_signature_method%3DHMAC-SHA1%26oauth_timestamp%3D1191242096"
                + "%26oauth_token%3Dnnpp935s01sl7vtp%26oauth_version%3D1.0%26size%3Doriginal";

        // This value comes out only when the decrypted token secret and the consumer secret both
        // form the key.
        assertEquals("tR3+Ty81lMeYAr/Fid0kMTYa/WM=", oAuth.computeSignature(context, base));
    }

    @Test
    public void keyStoreCipherDecryptsWhatItEncrypted() {
        Context context = RuntimeEnvironment.getApplication();
        // Encrypting under a new alias leaves that alias in the key store, as the next assertion
        // checks.
        byte[] sealed = KeyStoreCipher.INSTANCE.encrypt(context, "authToken", "nnpp935s01sl7vtp");

        assertTrue(KeyStoreCipher.INSTANCE.containsAlias("authToken"));
        assertEquals("nnpp935s01sl7vtp", KeyStoreCipher.INSTANCE.decrypt(context, "authToken", sealed));
    }

    @Test
    public void headerCarriesTheConsumerKeyBodyHashAndSignature() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OAuth oAuth = new OAuth("local:loopback:v1:demo-site", "secret");

        // The body hash is the Base64 SHA-1 of the UTF-8 body "{}"; the query "?a=1" rides on the
        // URL.
        String header = oAuth.getAuthorizationHeader(context, "POST", "http://127.0.0.1:18080/ordering/api/v2/access_tokens.json?a=1",
                OAuth.Companion.sha1Base64("{}".getBytes("UTF-8")), null);

        // Percent-encoding shows here: "=" in the body hash becomes %3D and each ":" in the
        // consumer key becomes %3A. The check stops at the timestamp because its value changes
        // with each run.
        assertTrue(header, header.startsWith("OAuth realm=\"\", oauth_body_hash=\"vyGp6PvFo4RvsFtPoIWeCReyIC8%3D\", oauth_version=\"1.0\","
                + " oauth_consumer_key=\"local%3Aloopback%3Av1%3Ademo-site\", oauth_timestamp=\""));
        // The signature depends on the timestamp, so only the presence of its field is checked.
        assertTrue(header, header.contains("oauth_signature_method=\"HMAC-SHA1\", oauth_signature=\""));
    }
}
