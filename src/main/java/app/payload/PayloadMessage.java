/*
 * Final i_2 subclass whose one constructor passes its string straight to super.
 */
package app.payload;

import g4.i_2;

public final class PayloadMessage extends i_2 {
    public PayloadMessage(String str) {
        super(str);
    }
}
