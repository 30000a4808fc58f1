// Stand-in for Firebase Authentication's email-link sign-in, which is not served here. No mail
// is sent: sending remembers the address with the settings' url, and signing in checks the link
// against what was remembered. One instance per process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    /** The url sent to each address. */
    private final Map<String, String> sentUrls = new HashMap<String, String>();

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings settings) {
        sentUrls.put(email, settings.getUrl());
        return Tasks.forResult(null);
    }

    public synchronized Task<AuthResult> signInWithEmailLink(String email, String link) {
        String url = sentUrls.get(email);
        if (link == null) {
            return Tasks.forException(new Exception("No sign-in link was given"));
        }
        if (url == null) {
            return Tasks.forException(new Exception("No sign-in link was sent to " + email));
        }
        if (!link.startsWith(url)) {
            return Tasks.forException(new Exception("The link is not the one sent to " + email));
        }
        return Tasks.forResult(new AuthResult());
    }
}
