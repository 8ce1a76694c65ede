package frames;

/**
 * The common base of PrimaryFrameView and SecondaryFrameView; neither adds anything to it.
 */
public abstract class FrameBase {
}
