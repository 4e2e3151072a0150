/*
 * Draws one area shape repeated down the screen as a vertically scrolling parallax layer. onDraw
 * turns the shared parallax value into a vertical offset within one tile height. It then stacks
 * copies of the shape downward from that offset until the camera height is filled.
 */
package m6world.speedy.car.race;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.opengl.util.GLState;

public class MyVerticalParallaxEntity extends org.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity {
    /**
     * Kept here because onDraw reads the factor and shape directly.
     */
    final float mParallaxFactor;
    final IAreaShape mEntity;

    public MyVerticalParallaxEntity(final float pParallaxFactor, final IAreaShape pEntity) {
        super(pParallaxFactor, pEntity);
        this.mParallaxFactor = pParallaxFactor;
        this.mEntity = pEntity;
    }

    @Override
    public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValue) {
        // This push and the pop at the end keep the translations from leaking into later draws.
        pGLState.pushModelViewGLMatrix();
        final float cameraHeight = pCamera.getHeight();
        final float relativeEntityHeight = this.mEntity.getHeight() * this.mEntity.getScaleY();

        /* Translate. */
        float parallaxHeight = this.mParallaxFactor * pParallaxValue % relativeEntityHeight;

        // Java's % keeps the sign of the dividend, so a positive result is pulled up by one tile
        // height into (-height, 0], and the first copy starts at or above the top edge. For
        // example, height 800, factor 0.5 and value 1000 give 500, then -300.
        while (parallaxHeight > 0) {
        	parallaxHeight -= relativeEntityHeight;
        }
        /* Draw. */
        pGLState.translateModelViewGLMatrixf(0, parallaxHeight, 0);
        float cameraHeightCount = parallaxHeight;
        // The do-while draws at least one copy. With a camera 800 high, starting at -300 it draws
        // at -300 and 500, then stops when the count reaches 1300.
        do {
            this.mEntity.onDraw(pGLState, pCamera);

            /* Translate, for the next entity to draw. */
            pGLState.translateModelViewGLMatrixf(0, relativeEntityHeight, 0);

            cameraHeightCount += relativeEntityHeight;
        } while (cameraHeightCount < cameraHeight);

        pGLState.popModelViewGLMatrix();
    }
}
