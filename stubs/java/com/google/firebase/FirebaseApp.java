// Stand-in for Firebase's app object: no Firebase project here.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        // Always a new app here, whereas Firebase returns the existing default app once one is
        // initialized.
        return new FirebaseApp();
    }
}
