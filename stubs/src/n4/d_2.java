// Stand-in for Firebase Auth's user implementation (R8 name d_2): b holds the user's profile.
package n4;

import m4.l_2;

public class d_2 extends l_2 {
    public UserInfo b;
}
