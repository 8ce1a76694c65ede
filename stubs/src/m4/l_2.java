// Stand-in for Firebase Auth's FirebaseUser (R8 name l_2): a signed-in user.
package m4;

public abstract class l_2 {
}
