// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView: the OpenGL view a video can be
// drawn through, with the fragment shader a ShaderInterface gives it.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GSYVideoGLView extends GLSurfaceView {
    public GSYVideoGLView(Context context) {
        super(context);
    }

    public interface ShaderInterface {
        String getShader(GLSurfaceView glSurfaceView);
    }
}
