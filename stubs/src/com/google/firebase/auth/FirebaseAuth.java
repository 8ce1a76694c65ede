// Stand-in for Firebase's FirebaseAuth (a sign-in service): the app's one instance; f is the signed-in
// user, and no one signs in here, so it stays null.
package com.google.firebase.auth;

import m4.l_2;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    public l_2 f;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }
}
