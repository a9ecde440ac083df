/*
 * Builds fragment shader source text for a GL video view on each getShader call. The text embeds
 * the view's aspect box, two random values and the reciprocals of its pixel width and height as
 * literals.
 */
package app.download.ipc;

import android.opengl.GLSurfaceView;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

import java.util.Date;
import java.util.Random;

public class ShaderRenderer implements GSYVideoGLView.ShaderInterface {

    private int width;
    private int height;

    private Random random;

    /**
     * Reseeds the Random from the current time on every call, so each shader gets new random
     * values.
     */
    private void updateSize(GLSurfaceView glSurfaceView){
        this.width = glSurfaceView.getWidth();
        this.height = glSurfaceView.getHeight();
        random = new Random(new Date().getTime());
    }

    @Override
    public String getShader(GLSurfaceView glSurfaceView) {
        updateSize(glSurfaceView);
        float mr = 1.0f;
        float resolutionX;
        float resolutionY;

        // The longer side is normalised to 1; for example, 1920x1080 gives resolutionX 1 and
        // resolutionY 0.5625.
        if (this.width > this.height) {
            resolutionX = mr;
            resolutionY = (float) this.height / (float) this.width;
        } else {
            resolutionX = (float) this.width / (float) this.height;
            resolutionY = mr;
        }

        // strength is half the diagonal of that box. For 1 by 0.5625: sqrt(1.3164) ≈ 1.147, times
        // 0.5 ≈ 0.574, so 1/strength ≈ 1.743.
        float strength = 0.5F * (float) Math.sqrt((double) (resolutionX * resolutionX + resolutionY * resolutionY));
        float random1 = this.random.nextFloat();
        float random2 = this.random.nextFloat();

        String uniformResolutionX = StringCrypto.decryptString("") + resolutionX + StringCrypto.decryptString("");
        String uniformResolutionY = StringCrypto.decryptString("") + resolutionY + StringCrypto.decryptString("");
        String uniformx = StringCrypto.decryptString("") + random1 + StringCrypto.decryptString("");
        String uniformy = StringCrypto.decryptString("") + random2 + StringCrypto.decryptString("");

        String invertTunnel = StringCrypto.decryptString("") + 1.0F / strength + StringCrypto.decryptString("");
        String invertStretch = StringCrypto.decryptString("");

        // Float division by zero does not throw, so a view with zero width or height yields
        // Infinity here.
        String invertStretchX = StringCrypto.decryptString("") + 1.0F / width + StringCrypto.decryptString("");
        String invertStretchY = StringCrypto.decryptString("") + 1.0F / height + StringCrypto.decryptString("");

        String fshader = StringCrypto.decryptString("")
                + uniformResolutionX + uniformResolutionY + uniformx + uniformy
                + invertTunnel + invertStretch + invertStretchX + invertStretchY
                + StringCrypto.decryptString("");

        return fshader;
    }

}
