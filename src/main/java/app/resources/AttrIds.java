package app.resources;

public abstract class AttrIds {

	public static final int themeAttrs[];
	public static final int layoutAttrs[];

	static {
		themeAttrs = (new int[] {
			0x7f040294, 0x7f040466
		});
		layoutAttrs = (new int[] {
			0x10100b3, 0x7f0402a1, 0x7f0402a2, 0x7f0402a3, 0x7f0402d4, 0x7f0402de, 0x7f0402df
		});
	}
}
