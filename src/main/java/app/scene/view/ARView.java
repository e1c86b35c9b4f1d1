/*
 * Wraps a render engine behind view lifecycle and surface callbacks, and defers scene commands to
 * the drawing thread through a command queue. init builds the engine, a gesture detector and the
 * queue only when the configured backend is OPENGLES. loadAsset, setInitialPose and clearResources
 * only enqueue a coded message with a Bundle payload; onDrawFrame calls dispatchNext on the queue
 * before drawing, so those commands are handled there. The surface callbacks must follow init:
 * onSurfaceCreated initialises the engine with the surface size and onSurfaceChanged resizes it.
 * While the engine is null, engine calls are skipped or answered with 10004.
 */
package app.scene.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import ar.obverel.EngineHolder;
import app.ar.gesture.GestureForwarder;
import ar.obverel.model.CommandQueue;
import app.ar.engine.RenderEngine;
import app.util.AssetPaths;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * PelteFen 增强现实视图：展示AR场景中的内容
 *
 */
public class ARView implements ViewLifecycleListener {

    /**
     * Used to create the engine, build the gesture detector and look up asset files; in onPause it
     * also decides, when it is an Activity, whether the engine is destroyed.
     */
    private Context context;

    /**
     * Passed together with context to the engine's init in onSurfaceCreated.
     */
    private Context appContext;

    /**
     * Null until init runs with an OPENGLES backend and createEngine returns an engine; each
     * public method that uses it checks for null first.
     */
    private RenderEngine arSdk;

    /**
     * Set by init; while it is null the enqueueing methods return 0 without doing anything and
     * onDrawFrame dispatches nothing.
     */
    private CommandQueue messageHandler;

    /**
     * Stays null unless init obtained an engine, in which case onTouchEvent returns false.
     */
    private GestureDetector gestureDetector = null;

    /**
     * The backend is read once, when the view is constructed. init builds the engine only when
     * this equals OPENGLES.
     */
    private com.huawei.hms.scene.backend.BackendType backendType = EngineHolder.getBackend();

    /**
     * Only stores the two contexts; nothing else is usable until init has been called.
     */
    public ARView(Context context, Context appContext) {
        this.context = context;
        this.appContext = appContext;
    }

    /**
     * True before init has run, or when init returned at the sdkType or backend check.
     */
    private boolean isHandlerMissing() {
        return messageHandler == null;
    }

    /**
     * 初始化AR实例
     *
     * @param sdkType SDK类型，大于2时无效
     */
    public void init(int sdkType) {
        // Only values above 2 are rejected here; negative values are passed on to createEngine
        // unchecked.
        if (sdkType > 2) {
            Log.e("PelteFen_Core_ARView", "bad param: WorldView#init, sdkType");
            return;
        }

        if (backendType != com.huawei.hms.scene.backend.BackendType.OPENGLES) {
            return;
        }

        arSdk = RenderEngine.createEngine(sdkType, context);
        // The gesture detector is built only for a non-null engine, but the queue below is created
        // either way, so commands can still be queued and are then dropped at dispatch with an
        // "invalid sdk!" log.
        if (arSdk != null) {
            gestureDetector = new GestureDetector(context, new GestureForwarder(arSdk));
        }
        // Runs when onDrawFrame dispatches; a null payload ends handling at once, and codes 1, 2
        // and 3 match those enqueued by loadAsset, setInitialPose and clearResources.
        messageHandler = new CommandQueue() {
            @Override
            public void handle(CommandQueue.CommandMessage message) {
                Bundle bundle = message.getPayload();
                if (bundle == null) {
                    return;
                }
                switch (message.getCode()) {
                    // 加载资源
                    case 1:
                        Log.i("PelteFen_Core_ARView", "handle: MSG_LOAD_ASSET");
                        // A missing path becomes an empty string, so the checks below need no null
                        // test.
                        String resourcePath = bundle.getString("path", "");
                        // Every branch of the body leaves by break or return on the first pass, so
                        // the loop only serves as a block that break can exit.
                        do {
                            // An empty path with an engine present is logged as a failure and then
                            // passed to loadAsset as it is.
                            if (resourcePath.isEmpty() && arSdk != null) {
                                Log.e("PelteFen_Core_ARView", "loadAsset failed.");
                                arSdk.loadAsset(resourcePath, null, -1);
                                break;
                            }
                            if (arSdk == null) {
                                Log.e("PelteFen_Core_ARView", "invalid sdk!");
                                break;
                            }
                            else if (!(resourcePath.isEmpty()) && AssetPaths.isValidScene(resourcePath)) {
                                // A non-empty path that isValidScene accepts is looked up among
                                // the app's bundled assets when it has no leading slash, and on
                                // the file system when it has one; if the lookup fails, the
                                // handler logs and loads nothing.
                                if (!resourcePath.startsWith("/")) {
                                    if (!AssetPaths.existsInAssets(context, resourcePath)) {
                                        Log.e("PelteFen_Core_ARView", "bad param: loadScene, resourcePath");
                                        return;
                                    }
                                }
                                else if (!AssetPaths.existsOnDisk(resourcePath)) {
                                    Log.e("PelteFen_Core_ARView", "bad param: loadScene, resourcePath");
                                    return;
                                }

                                arSdk.loadAsset(resourcePath, null, -1);
                                return;
                            }
                            else {
                                Log.e("PelteFen_Core_ARView", "bad param: WorldView#loadAsset, resourcePath");
                                return;
                            }
                        } while (true);
                        break;
                    // 设置初始位姿
                    case 2:
                        Log.i("PelteFen_Core_ARView", "handle: MSG_SET_INITIAL_POSE");
                        // A missing index defaults to -1, which the check below treats as invalid.
                        int index = bundle.getInt("index", -1);
                        float[] position = bundle.getFloatArray("position");
                        float[] scale = bundle.getFloatArray("scale");
                        float[] rotation = bundle.getFloatArray("rotation");
                        // The position and scale arrays must hold 3 floats each and the rotation
                        // array 4 before a Transform is built.
                        if (index == -1 || position.length != 3 || scale.length != 3 || rotation.length != 4) {
                            Log.e("PelteFen_Core_ARView", "set initial pose failed");
                        } else if (arSdk == null) {
                            Log.e("PelteFen_Core_ARView", "invalid sdk!");
                        } else {
                            if (position.length != 3 || scale.length != 3 || rotation.length != 4) {
                                Log.e("PelteFen_Core_ARView", "setInitialPose: the length is position, scale or rotation is wrong in WorldView");
                            } else {
                                // Catches negative indexes other than -1, which the first check
                                // already rejected.
                                if (index < 0) {
                                    Log.e("PelteFen_Core_ARView", "setInitialPose: the index value shouldnot be less than 0 in WorldView");
                                } else {
                                    // Builds the pose from the three arrays and hands it to the
                                    // engine for the model at index.
                                    RenderEngine.Transform transform = new RenderEngine.Transform();
                                    transform.scale = scale;
                                    transform.position = position;
                                    transform.rotation = rotation;
                                    arSdk.setInitialPose(index, transform);
                                }
                            }
                        }
                        break;
                    // 清除资源
                    case 3:
                        Log.i("PelteFen_Core_ARView", "handle: MSG_CLEAR_RESOURCE");
                        if (arSdk == null) {
                            Log.e("PelteFen_Core_ARView", "invalid sdk!");
                        } else {
                            // An empty Bundle is enough for this command, since the handler only
                            // rejects a null payload.
                            arSdk.reset();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 销毁AR实例
     *
     * @return 0表示成功；10004表示init未调用或者调用失败
     */
    public int start() {
        // Returns 10004 when init never created an engine; otherwise it destroys the engine and
        // returns 0 without clearing arSdk, so later null checks still pass.
        if (arSdk == null) {
            Log.e("PelteFen_Core_ARView", "invalid sdk!");
            return 10004;
        }

        arSdk.destroy();
        return 0;
    }

    /**
     * 暂停AR实例；Activity结束时销毁AR实例。
     */
    public void onPause() {
        if (arSdk == null) {
            Log.e("PelteFen_Core_ARView", "onPause: arSdk == null");
            return;
        }

        // Pauses the engine on every call; destroy follows only when the context is an Activity
        // that is finishing, so a non-Activity context never triggers it here.
        arSdk.pause();

        if (!(context instanceof Activity)) {
            return;
        }

        if (((Activity) context).isFinishing()) {
            Log.i("PelteFen_Core_ARView", "ARView# onPause: isFinishing");
            if(arSdk == null){
                Log.e("PelteFen_Core_ARView", "invalid sdk!");
                return;
            }
            arSdk.destroy();
        }
    }

    /**
     * 恢复AR实例。
     */
    public void onResume() {
        if (arSdk == null) {
            Log.e("PelteFen_Core_ARView", "onResume: arSdk == null");
            return;
        }

        arSdk.resume();
    }

    /**
     * 在SurfaceCreated时回调，初始化资源
     *
     * @param unused gl对象
     * @param config egl config对象
     * @param width 绘制surface的宽度, 像素单位
     * @param height 绘制surface的高度, 像素单位
     *
     * @return 0表示成功；10004表示init未调用或者调用失败；10002表示config无效或者宽高非正
     */
    public int onSurfaceCreated(GL10 unused, EGLConfig config, int width, int height) {
        // Checks run in order: a missing engine returns 10004, then a null config and then a
        // non-positive size each return 10002; for example, width 0 with a valid config returns
        // 10002 and skips init.
        if (arSdk == null) {
            Log.e("PelteFen_Core_ARView", "invalid sdk!");
            return 10004;
        }

        if (config == null) {
            Log.e("PelteFen_Core_ARView", "bad param: WorldView#onSurfaceCreated, config");
            return 10002;
        }

        if (width <= 0 || height <= 0) {
            Log.e("PelteFen_Core_ARView", "bad param: WorldView#onSurfaceCreated, width or height");
            return 10002;
        }

        arSdk.init(context, appContext, width, height);

        return 0;
    }

    /**
     * surface改变时回调
     *
     * @param unused gl对象
     * @param width  窗口的宽度, 像素单位
     * @param height 窗口的高度, 像素单位
     *
     * @return 0表示成功；10004表示init未调用或者调用失败；10002表示宽高非正
     */
    public int onSurfaceChanged(GL10 unused, int width, int height){
        // The same checks as onSurfaceCreated without the config test; a 1080x0 change returns
        // 10002 and leaves the engine at its previous size.
        if (arSdk == null) {
            Log.e("PelteFen_Core_ARView", "onSurfaceChanged: invalid sdk!");
            return 10004;
        }

        if (width <= 0 || height <= 0) {
            Log.e("PelteFen_Core_ARView", "bad param: WorldView#onSurfaceCreated, width or height");
            return 10002;
        }

        arSdk.resize(width, height);

        return 0;
    }

    /**
     * surface每一帧渲染时回调
     *
     * @param unused gl对象
     */
    public void onDrawFrame(GL10 unused) {
        // A queued command is handled on the drawing thread before draw, and dispatch happens even
        // when no engine exists.
        if (messageHandler != null) {
            messageHandler.dispatchNext();
        }

        if (arSdk == null) {
            return;
        }
        arSdk.draw();
    }

    /********************************************非生命周期影响函数实现********************************************/

    /**
     * 通过指定的本地路径加载模型等资源
     *
     * @param resourcePath 本地路径
     * @param callback 未使用
     *
     * @return 始终返回0。
     */
    public int loadAsset(String resourcePath, int[] callback) {
        // Before init the request is dropped and 0 is still returned; the callback array is never
        // read.
        if (isHandlerMissing()) {
            return 0;
        }
        Log.e("PelteFen_Core_ARView", "loadAsset: " + resourcePath);

        Bundle bundle = new Bundle();
        bundle.putString("path", resourcePath);
        CommandQueue.CommandMessage message = new CommandQueue.CommandMessage(
                1,
                bundle
        );
        // Only queues the request: path validation and loading happen later in the handler, and
        // their failures are logged, not returned.
        messageHandler.enqueue(message);

        return 0;
    }

    /**
     * 加载资源后设置模型的初始位姿态
     *
     * @param index 模型索引
     * @param position 位置
     * @param scale 缩放
     * @param rotation 旋转
     *
     * @return 始终返回0。
     */
    public int setInitialPose(int index, float[] position, float[] scale, float[] rotation) {
        // The arrays are queued without checks; the index and length validation is left to the
        // handler.
        if (isHandlerMissing()) {
            return 0;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putFloatArray("position", position);
        bundle.putFloatArray("scale", scale);
        bundle.putFloatArray("rotation", rotation);
        CommandQueue.CommandMessage message = new CommandQueue.CommandMessage(
                2,
                bundle
        );
        messageHandler.enqueue(message);

        return 0;
    }

    /**
     * 清除已加载的资源
     *
     * @return 始终返回0。
     */
    public int clearResources(){
        if (isHandlerMissing()) {
            return 0;
        }

        // Sends an empty Bundle rather than null, because the handler returns early on a null
        // payload.
        CommandQueue.CommandMessage message = new CommandQueue.CommandMessage(
                3,
                new Bundle()
        );
        messageHandler.enqueue(message);

        return 0;
    }

    /**
     * 传递屏幕触摸事件
     * 使用当前gestureDetector的onTouchEvent方法
     *
     * @param event 信息
     *
     * @return 是否成功捕获事件
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false when no gesture detector exists, which is the case before init or when
        // init created no engine.
        return gestureDetector == null ? false : gestureDetector.onTouchEvent(event);
    }

    /**
     * 设置平面查找
     *
     * @param enabled 是否开启
     *
     * @return 0表示成功；10004表示init未调用或者调用失败。
     */
    public int setPlaneDetection(boolean enabled) {
        // Unlike the queued commands, this calls the engine directly on the caller's thread.
        if (arSdk == null) {
            Log.e("PelteFen_Core_ARView", "invalid sdk!");
            return 10004;
        }

        arSdk.setPlaneDetection(enabled);
        return 0;
    }
}
