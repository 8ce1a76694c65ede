/*
 * Final FrameBase subclass that adds no members of its own.
 */
package helpers;

import frames.FrameBase;

public final class SecondaryFrameView extends FrameBase {
}
