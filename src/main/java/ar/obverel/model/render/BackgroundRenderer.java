/*
 * Draws a full-screen quad that composites two textures: a 2D texture holding the rendered scene
 * and an external-image texture holding the camera feed. initBuffers, createProgram and
 * createTextures run once with a GL context current, and draw then runs each frame. draw uses the
 * public buffers, program id and texture ids those calls set. The output alpha is always 1.
 */
package ar.obverel.model.render;

import android.opengl.GLES11;
import android.opengl.GLES20;
import android.util.Log;

import com.huawei.hms.mlsdk.mlvision.StringBuilderFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 背景渲染
 */
public class BackgroundRenderer {
    public static final String lineSeparator = System.lineSeparator();
    /**
     * Each channel is sky + (1 - sky.a) * camera, so sky alpha 0 shows only the camera. For
     * example, a sky r of 0.4 with alpha 0.5 over a camera r of 0.8 gives 0.4 + 0.5 * 0.8 = 0.8.
     * The line separator ends the extension directive on its own line.
     */
    public static final String mixingShader =
            StringBuilderFactory.createBuilder("#extension GL_OES_EGL_image_external : require")
                    .append(lineSeparator)
                    .append("precision mediump float;"
                            + "varying vec2 vTextureCoord;"
                            + "varying vec2 cvTextureCoord;"
                            + "uniform sampler2D uTexSk;"
                            + "uniform samplerExternalOES uTexAr;"
                            + "uniform float mirror;"
                            + "void main() {"
                            + "    float x = (0.5 - vTextureCoord.x) * mirror + 0.5;"
                            + "    vec4 clrSk = texture2D(uTexSk, vec2(x, vTextureCoord.y));"
                            + "    vec4 clrAr = texture2D(uTexAr, cvTextureCoord);"
                            + "    float r = clrSk.r + (1.0 - clrSk.a) * clrAr.r;"
                            + "    float g = clrSk.g + (1.0 - clrSk.a) * clrAr.g;"
                            + "    float b = clrSk.b + (1.0 - clrSk.a) * clrAr.b;"
                            + "    gl_FragColor = vec4(r, g, b, 1.0);"
                            + "}").toString();
    /**
     * Triangle-strip order: top-left, bottom-left, top-right, bottom-right in clip space. The left
     * corners get u = 1 and the right corners u = 0, so the texture runs reversed across the quad.
     */
    private static final float[] vertexCoords = new float[]{-1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F, -1.0F};
    private static final float[] textureCoords = new float[]{1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F};
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    public int programId = -1;
    public int skyTextureId = -1;
    public int cameraTextureId = -1;

    public void initBuffers() {
        // Direct buffers in native byte order, 4 bytes per float, so GL can read them through
        // glVertexAttribPointer. Position is reset to 0 after put so reads start at the first
        // vertex.
        this.vertexBuffer = ByteBuffer.allocateDirect(vertexCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer.put(vertexCoords);
        this.vertexBuffer.position(0);
        this.textureBuffer = ByteBuffer.allocateDirect(textureCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.textureBuffer.put(textureCoords);
        this.textureBuffer.position(0);
    }


    /**
     * Generates both ids in one call. The first goes to the camera texture, bound on the same
     * target draw later uses for it; the second goes to the 2D sky texture. Both get the same wrap
     * and filter settings and are unbound afterwards. No storage is allocated here.
     */
    public void createTextures() {
        int[] textures = new int[2];
        GLES11.glGenTextures(2, textures, 0);
        this.cameraTextureId = textures[0];
        GLES11.glBindTexture(36197, this.cameraTextureId);
        GLES11.glTexParameteri(36197, 10242, 33071);
        GLES11.glTexParameteri(36197, 10243, 33071);
        GLES11.glTexParameteri(36197, 10241, 9728);
        GLES11.glTexParameteri(36197, 10240, 9728);
        GLES11.glBindTexture(36197, 0);
        this.skyTextureId = textures[1];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.skyTextureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, 10242, 33071);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, 10243, 33071);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, 10241, 9728);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, 10240, 9728);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }


    /**
     * Compiles the vertex and fragment sources, logging the info log if a compile fails, then
     * attaches both to a new program and links it. Deleting the shaders after linking only marks
     * them, since they stay attached to the program. programId is assigned before compiling
     * begins.
     */
    public void createProgram(String vertex, String fragment) {

        int vertexShader;
        int fragmentShader;
        this.programId = GLES20.glCreateProgram();
        vertexShader = GLES20.glCreateShader(35633);
        int[] compiled = new int[1];
        GLES20.glShaderSource(vertexShader, vertex);
        GLES20.glCompileShader(vertexShader);
        GLES20.glGetShaderiv(vertexShader, 35713, compiled, 0);
        if (compiled[0] == 0) {
            Log.e("b", GLES20.glGetShaderInfoLog(vertexShader));
            Log.e("b", "Could not compile shader: 35633");
            GLES20.glDeleteShader(vertexShader);
        }

        fragmentShader = GLES20.glCreateShader(35632);

        GLES20.glShaderSource(fragmentShader, fragment);
        GLES20.glCompileShader(fragmentShader);
        GLES20.glGetShaderiv(fragmentShader, 35713, compiled, 0);
        if (compiled[0] == 0) {
            Log.e("b", GLES20.glGetShaderInfoLog(fragmentShader));
            Log.e("b", "Could not compile shader: 35632");
            GLES20.glDeleteShader(fragmentShader);
        }

        GLES20.glAttachShader(this.programId, vertexShader);
        GLES20.glAttachShader(this.programId, fragmentShader);
        GLES20.glLinkProgram(this.programId);

        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
    }

    /**
     * Binds the sky and camera textures to two texture units and points the samplers at them, then
     * uploads previewTrans and the mirror factor. Both 2-float attributes are fed from the
     * client-side buffers and four vertices are drawn. Uniform and attribute locations are looked
     * up by name on each call.
     */
    public void draw(float[] projectionMat, int mirror, int viewWidth, int viewHeight) {
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glUseProgram(this.programId);
        GLES20.glActiveTexture(33994);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.skyTextureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.programId, "uTexSk"), 10);
        GLES20.glActiveTexture(33995);
        GLES20.glBindTexture(36197, this.cameraTextureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.programId, "uTexAr"), 11);
        // Reads four floats from projectionMat in column order, since transpose is false.
        GLES20.glUniformMatrix2fv(GLES20.glGetUniformLocation(this.programId, "previewTrans"), 1, false, projectionMat, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(this.programId, "mirror"), (float) mirror);
        int positionHandle = GLES20.glGetAttribLocation(this.programId, "aPosition");
        GLES20.glEnableVertexAttribArray(positionHandle);
        // A stride of 8 is 2 floats times 4 bytes, matching the tight packing of vertexCoords and
        // textureCoords.
        GLES20.glVertexAttribPointer(positionHandle, 2, 5126, false, 8, this.vertexBuffer);
        int textureCoordHandle = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(textureCoordHandle);
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, 5126, false, 8, this.textureBuffer);
        GLES20.glDrawArrays(5, 0, 4);
    }
}
