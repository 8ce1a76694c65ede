// Stand-in for Firebase's FirebaseAuth (a sign-in service): the app's one instance; f is the signed-in
// user, and no one signs in here, so it stays null.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    public FirebaseUser f;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }
}
