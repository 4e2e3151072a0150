// Stand-in for AndEngine (GLES2), written from the calls of this game's own code; nothing is rendered.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTextureAtlasTextureRegionFactory {
	/** The region of the atlas at the given place that the asset's image, opened now, fills. */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) throws IOException {
		final BitmapTexture image = new BitmapTexture(null, new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
				return pContext.getAssets().open(pAssetPath);
			}
		});
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, image.getWidth(), image.getHeight());
	}
}
