// Stand-in for Firebase Auth's default user info (the profile a user carries): e is the display name.
package n4;

public class UserInfo {
    public String e;
}
