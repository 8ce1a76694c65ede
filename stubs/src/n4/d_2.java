// Stand-in for Firebase Auth's user implementation (R8 name d_2): b holds the user's profile.
package n4;

import com.google.firebase.auth.FirebaseUser;

public class d_2 extends FirebaseUser {
    public UserInfo b;
}
