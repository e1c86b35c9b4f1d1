/*
 * Loads and tears down the contents of one engine scene: a model bundle, a sky box, specular and
 * diffuse environment textures, a camera and a light. It also records the model's bounds. Bundle
 * and object work goes through one serial task queue, and texture work through another. Each queue
 * runs one task at a time and starts the next only when the running task calls finishCurrent, or
 * for loads, when its listener callback does. Camera and light are created and destroyed directly,
 * outside the queues, and a bundle load reads them to frame the model. Tasks and listeners reach
 * the view through weak references and stop once destroy has marked it released.
 */
package app.scene.view2;

import android.content.Context;
import android.util.Log;

import app.util.AssetPaths;

import com.huawei.hms.scene.engine.Kit;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.engine.res.AssetBundle;
import com.huawei.hms.scene.engine.res.ResourceManager;
import com.huawei.hms.scene.engine.res.Texture;
import com.huawei.hms.scene.math.Box;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

// SceneView exposed rendering results and methods to update the scene

public class SceneView {
    private final Kit kit;
    private final ResourceManager resourceManager;
    /**
     * Computed once in the constructor from whether the kit returned a resource manager. The load,
     * clear-texture, bundle and gc paths check it before touching resourceManager.
     */
    private final boolean resourceReady;
    private final Scene scene;
    /**
     * Viewport size used when the camera is initialised. setSize changes only these fields, so the
     * camera sees a new size at the next createCamera or at a bundle load whose bounds have
     * positive size.
     */
    private int width;
    private int height;
    /**
     * Set by destroy. Each task and listener checks it after resolving its weak reference and
     * returns early when it is true.
     */
    private boolean released = false;

    /**
     * Bundle from the last load callback. clearBundle destroys it through the resource manager and
     * resets it to null.
     */
    private AssetBundle bundle;
    private Texture skyBoxTexture;
    private Texture specularEnvTexture;
    private Texture diffuseEnvTexture;
    private LightController light;
    private TranslationController object;
    private CameraController camera;
    /**
     * Box of the entity created from the last loaded bundle, or null before any bundle has loaded.
     */
    private Box bounds;

    /**
     * Serialises bundle loading, bundle clearing and object clearing, so a clear requested while a
     * load is in flight waits for the load callback.
     */
    private final TaskQueue mainQueue = new TaskQueue();
    /**
     * Serialises sky box and environment texture loads and clears separately from mainQueue, so
     * texture work does not wait on a bundle load.
     */
    private final TaskQueue textureQueue = new TaskQueue();

    /**
     * Private; instances come from create. The scene is created here and lives until destroy hands
     * it back to the kit.
     */
    private SceneView(Kit kit, int width, int height) {
        this.kit = kit;
        this.width = width;
        this.height = height;
        this.resourceManager = kit.getResourceManager();
        this.resourceReady = this.resourceManager != null;
        this.scene = kit.createScene();
    }

    // background for scene
    public void clearSkyBox() {
        // Queued rather than run directly so it cannot clear a texture while a load on the same
        // queue is still waiting for its callback. On an idle queue it runs at once inside this
        // call.
        this.textureQueue.enqueue(new ClearSkyBoxTask(this));
    }

    public void clearSpecularEnv() {
        this.textureQueue.enqueue(new ClearSpecularEnvTask(this));
    }

    /**
     * Three tasks are queued in this order. On an idle queue each enqueue runs its task
     * immediately, and that task's finishCurrent frees the slot before the next enqueue, so all
     * three complete inside this call. Behind a pending load they run one after another once that
     * load finishes.
     */
    public void clearEnvTextures() {
        this.textureQueue.enqueue(new ClearSkyBoxTask(this));
        this.textureQueue.enqueue(new ClearSpecularEnvTask(this));
        this.textureQueue.enqueue(new ClearDiffuseEnvTask(this));
    }

    // camera for scene
    public void createCamera() {
        // Destroying first keeps at most one camera entity in the scene. The new camera is sized
        // from the current width and height.
        this.destroyCamera();

        Entity entity = this.scene.createEntity("defaultCamera");
        this.camera = CameraController.create(entity);
        this.camera.initCamera(this.width, this.height);
    }

    /**
     * Runs synchronously, with no queue. A missing camera is logged and ignored, so calling this
     * twice is harmless.
     */
    private void destroyCamera() {
        if (this.camera == null) {
            Log.i("PelteFen_Core", "there is no camera exists, no need to cleanup");
            return;
        }
        this.scene.destroyEntity(this.camera.getEntity());
        this.camera = null;
    }

    private void destroyLight() {
        if (this.light == null) {
            Log.i("PelteFen_Core", "there is no light exists, no need to cleanup");
            return;
        }
        this.scene.destroyEntity(this.light.getEntity());
        this.light = null;
    }

    /**
     * Checked up front so no task is queued without a resource manager. Whether the path names a
     * packaged asset or a file is decided when the task runs.
     */
    public void loadSkyBox(String path, Context context) {
        if (!this.resourceReady) {
            Log.e("PelteFen_Core", "resource manager is not ready");
            return;
        }
        this.textureQueue.enqueue(new LoadSkyBoxTask(this, path, context));
    }

    public void loadSpecularEnv(String path, Context context) {
        if (!this.resourceReady) {
            Log.e("PelteFen_Core", "resource manager is not ready");
            return;
        }
        this.textureQueue.enqueue(new LoadSpecularEnvTask(this, path, context));
    }

    public void clearCamera() {
        this.destroyCamera();
    }

    public void clearDiffuseEnv() {
        this.textureQueue.enqueue(new ClearDiffuseEnvTask(this));
    }

    public void clearLight() {
        this.destroyLight();
    }

    /**
     * Goes through mainQueue so removing the object cannot interleave with a bundle load that is
     * about to create a new one.
     */
    public void clearObject() {
        this.mainQueue.enqueue(new ClearObjectTask(this));
    }

    /**
     * Like createCamera, this replaces any existing light entity. loadBundle's callback scales
     * this light when a model with non-zero size loads.
     */
    public void createLight() {
        this.destroyLight();

        Entity entity = this.scene.createEntity("defaultLight");
        this.light = LightController.create(entity);
        this.light.enableLight();
    }

    /**
     * released is set before the scene is destroyed, so tasks already queued and load callbacks
     * still pending see it and skip work on the destroyed scene.
     */
    public void destroy() {
        this.released = true;
        this.kit.destroyScene(this.scene);
    }

    /**
     * Asks the resource manager to run its gc. When no manager exists it only logs.
     */
    public void collectGarbage() {
        Log.i("PelteFen_Core", "SceneView is starting gc");
        if (!this.resourceReady) {
            Log.e("PelteFen_Core", "resource manager is not ready");
            return;
        }
        this.resourceManager.gc();
    }

    /**
     * Expects createCamera and createLight to have been called first, since the load callback uses
     * both when the model has a non-zero size.
     */
    public void loadBundle(String path, Context context) {
        if (!this.resourceReady) {
            Log.e("PelteFen_Core", "resource manager is not ready");
            return;
        }
        this.mainQueue.enqueue(new LoadBundleTask(this, path, context));
    }

    public Scene getScene() {
        return this.scene;
    }

    public void clearBundle() {
        this.mainQueue.enqueue(new ClearBundleTask(this));
    }

    public static SceneView create(Kit kit, int width, int height) {
        return new SceneView(kit, width, height);
    }

    public CameraController getCamera() {
        return this.camera;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void loadDiffuseEnv(String path, Context context) {
        if (!this.resourceReady) {
            Log.e("PelteFen_Core", "resource manager is not ready");
            return;
        }
        this.textureQueue.enqueue(new LoadDiffuseEnvTask(this, path, context));
    }

    /**
     * Null until the first bundle load callback succeeds. After that it is the box of the latest
     * loaded entity.
     */
    public Box getBounds() {
        return this.bounds;
    }

    /**
     * Base class for queued work. The weak reference lets a queued task, or a listener sharing
     * that reference, find the view without keeping it alive.
     */
    private static abstract class SceneTask {
        private final WeakReference<SceneView> owner;

        SceneTask(SceneView owner) {
            this.owner = new WeakReference<>(owner);
        }

        protected WeakReference<SceneView> getOwner() {
            return this.owner;
        }

        /**
         * Called by TaskQueue when the task becomes current. Each implementation calls
         * finishCurrent on its own queue, directly or through its listener, before later tasks in
         * that queue can start.
         */
        abstract void run();
    }

    private static final class ClearBundleTask extends SceneTask {
        ClearBundleTask(SceneView owner) {
            super(owner);
        }

        @Override
        void run() {
            // When the view is gone or released, this returns without calling finishCurrent. The
            // queue's current slot stays filled, so nothing queued behind this task runs.
            SceneView view = getOwner().get();
            if (view == null || view.released) {
                Log.i("PelteFen_Core", "weak reference to scene has released");
                return;
            }

            if (!view.resourceReady) {
                Log.e("PelteFen_Core", "resource manager is not ready");
            } else {
                if (view.bundle == null) {
                    Log.e("PelteFen_Core", "there is no active asset bundle, no need to cleanup");
                } else {
                    view.resourceManager.destroyBundle(view.bundle);
                    view.bundle = null;
                }
            }

            // Reached on every path after the owner check, including when there was nothing to
            // clear, so the queue moves on even after a no-op.
            view.mainQueue.finishCurrent();
        }
    }

    private static final class ClearDiffuseEnvTask extends SceneTask {
        ClearDiffuseEnvTask(SceneView owner) {
            super(owner);
        }

        @Override
        void run() {
            SceneView view = getOwner().get();
            if (view == null || view.released) {
                Log.i("PelteFen_Core", "weak reference to scene has released");
                return;
            }

            // If the resource manager is missing, the texture and the field are left as they are,
            // and finishCurrent still runs below.
            Texture texture = view.diffuseEnvTexture;
            if (texture == null) {
                Log.i("PelteFen_Core", "there is no diffuse env texture exists, no need to cleanup");
            } else {
                if (!view.resourceReady) {
                    Log.e("PelteFen_Core", "resource manager is not ready");
                } else {
                    view.resourceManager.destroyTexture(texture);
                    view.diffuseEnvTexture = null;
                }
            }

            view.textureQueue.finishCurrent();
        }
    }

    private static final class ClearObjectTask extends SceneTask {
        ClearObjectTask(SceneView owner) {
            super(owner);
        }

        @Override
        void run() {
            SceneView view = getOwner().get();
            if (view == null || view.released) {
                Log.i("PelteFen_Core", "weak reference to scene has released");
                return;
            }

            // Destroys only the scene entity. The bundle it came from stays loaded until
            // clearBundle runs.
            if (view.object == null) {
                Log.i("PelteFen_Core", "there is no object exists, no need to cleanup");
            } else {
                view.scene.destroyEntity(view.object.getEntity());
                view.object = null;
            }

            view.mainQueue.finishCurrent();
        }
    }

    private static final class ClearSkyBoxTask extends SceneTask {
        ClearSkyBoxTask(SceneView owner) {
            super(owner);
        }

        @Override
        void run() {
            SceneView view = getOwner().get();
            if (view == null || view.released) {
                Log.i("PelteFen_Core", "weak reference to scene has released");
                return;
            }

            Texture texture = view.skyBoxTexture;
            if (texture == null) {
                Log.i("PelteFen_Core", "there is no sky box texture exists, no need to cleanup");
            } else {
                if (!view.resourceReady) {
                    Log.e("PelteFen_Core", "resource manager is not ready");
                } else {
                    view.resourceManager.destroyTexture(texture);
                    view.skyBoxTexture = null;
                }
            }

            view.textureQueue.finishCurrent();
        }
    }

    private static final class ClearSpecularEnvTask extends SceneTask {
        ClearSpecularEnvTask(SceneView owner) {
            super(owner);
        }

        @Override
        void run() {
            SceneView view = getOwner().get();
            if (view == null || view.released) {
                Log.i("PelteFen_Core", "weak reference to scene has released");
                return;
            }

            Texture texture = view.specularEnvTexture;
            if (texture == null) {
                Log.i("PelteFen_Core", "there is no specular env texture exists, no need to cleanup");
            } else {
                if (!view.resourceReady) {
                    Log.e("PelteFen_Core", "resource manager is not ready");
                } else {
                    view.resourceManager.destroyTexture(texture);
                    view.specularEnvTexture = null;
                }
            }

            view.textureQueue.finishCurrent();
        }
    }

    /**
     * Asynchronous: run only starts the load and leaves the queue busy, and
     * BundleListener.onLoaded finishes the task.
     */
    private static final class LoadBundleTask extends SceneTask {
        private final String path;
        private final Context context;
        private final ResourceManager.OnLoadBundleEventListener listener;

        LoadBundleTask(SceneView owner, String path, Context context) {
            super(owner);
            this.path = path;
            this.context = context;
            this.listener = new BundleListener(this.getOwner());
        }

        @Override
        void run() {
            SceneView view = getOwner().get();
            if (view == null || view.released) {
                Log.i("PelteFen_Core", "weak reference to scene has released");
                return;
            }

            // The previous object's entity is removed before loading starts, so the new model is
            // not added next to an old one.
            if (view.object == null) {
                Log.i("PelteFen_Core", "there is no object exists, no need to cleanup");
            } else {
                view.scene.destroyEntity(view.object.getEntity());
                view.object = null;
            }

            // Asset paths are read through the application context's AssetManager; any other path
            // goes to the file-system loader.
            if (AssetPaths.isAssetPath(this.path)) {
                view.resourceManager.loadBundleFromAssets(this.path, this.listener, this.context.getApplicationContext().getAssets());
            } else {
                view.resourceManager.loadBundleFromFileSystem(this.path, this.listener);
            }
        }

        /**
         * Holds the task's own weak reference, so the listener does not keep the view alive.
         */
        private static final class BundleListener implements ResourceManager.OnLoadBundleEventListener {
            private final WeakReference<SceneView> owner;

            BundleListener(WeakReference<SceneView> owner) {
                this.owner = owner;
            }

            @Override
            public void onLoaded(AssetBundle bundle) {
                SceneView view = this.owner.get();
                if (view == null || view.released) {
                    return;
                }

                // A null bundle means the load failed. The queue is released at once so later
                // bundle tasks still run.
                view.bundle = bundle;
                if (view.bundle == null) {
                    Log.e("PelteFen_Core", "failed to load assets");
                    view.mainQueue.finishCurrent();
                    return;
                }

                Entity entity = view.bundle.createEntity(view.scene);
                view.bounds = entity.getBox();
                view.object = TranslationController.create(entity);

                // Frames the model only when its box has positive size. For example, with a box of
                // size 4 centred at (1, 2, 0), the object gets the inverse translation of (1, 2,
                // 0), the camera is re-initialised and zoomed by 4, and the light is scaled by 4.
                // With size 0, none of these calls happen.
                float size = view.bounds.getSize();
                if (size > 0.0f) {
                    view.object.applyInverseTranslation(view.bounds.getCentre());
                    view.camera.initCamera(view.width, view.height);
                    view.camera.setZoom(view.bounds.getSize());
                    view.light.scaleLight(view.bounds.getSize());
                }

                // Completes the LoadBundleTask. The next mainQueue task, if any, starts inside
                // this call.
                view.mainQueue.finishCurrent();
            }
        }
    }

    /**
     * Same two-step shape as LoadBundleTask: run starts the load, and DiffuseEnvListener applies
     * the result and releases textureQueue.
     */
    private static final class LoadDiffuseEnvTask extends SceneTask {
        private final String path;
        private final Context context;
        private final ResourceManager.OnLoadTextureEventListener listener;

        LoadDiffuseEnvTask(SceneView owner, String path, Context context) {
            super(owner);
            this.path = path;
            this.context = context;
            this.listener = new DiffuseEnvListener(this.getOwner());
        }

        @Override
        void run() {
            SceneView view = getOwner().get();
            if (view == null ||view.released) {
                Log.i("PelteFen_Core", "weak reference to scene has released");
                return;
            }

            if (AssetPaths.isAssetPath(this.path)) {
                // The handle returned by the load call is kept here so a clear task can find it.
                // The listener later overwrites the field with the texture it receives.
                view.diffuseEnvTexture = view.resourceManager.loadTextureFromAssets(this.path, this.listener, this.context.getApplicationContext().getAssets());
            } else {
                view.diffuseEnvTexture = view.resourceManager.loadTextureFromFileSystem(this.path, this.listener);
            }
        }

        private static final class DiffuseEnvListener implements ResourceManager.OnLoadTextureEventListener {
            private final WeakReference<SceneView> owner;

            DiffuseEnvListener(WeakReference<SceneView> owner) {
                this.owner = owner;
            }

            @Override
            public void onLoaded(Texture texture) {
                SceneView view = this.owner.get();
                if (view == null || view.released) {
                    Log.i("PelteFen_Core", "weak reference to scene has released");
                    return;
                }

                // A null texture means the load failed. The field is cleared and the queue
                // released without changing the scene's irradiance.
                view.diffuseEnvTexture = texture;
                if (view.diffuseEnvTexture == null) {
                    Log.e("PelteFen_Core", "failed to load diffuse env texture");
                    view.textureQueue.finishCurrent();
                    return;
                }

                // The diffuse texture becomes the scene's irradiance source.
                view.scene.setIrradiance(texture);

                view.textureQueue.finishCurrent();
            }
        }
    }

    /**
     * Loads the sky box with the same run-then-callback sequence. SkyBoxListener passes the
     * texture to setSkybox.
     */
    private static final class LoadSkyBoxTask extends SceneTask {
        private final String path;
        private final Context context;
        private final ResourceManager.OnLoadTextureEventListener listener;

        LoadSkyBoxTask(SceneView owner, String path, Context context) {
            super(owner);
            this.path = path;
            this.context = context;
            this.listener = new SkyBoxListener(this.getOwner());
        }

        @Override
        void run() {
            SceneView view = getOwner().get();
            if (view == null ||view.released) {
                Log.i("PelteFen_Core", "weak reference to scene has released");
                return;
            }

            if (AssetPaths.isAssetPath(this.path)) {
                view.skyBoxTexture = view.resourceManager.loadTextureFromAssets(this.path, this.listener, this.context.getApplicationContext().getAssets());
            } else {
                view.skyBoxTexture = view.resourceManager.loadTextureFromFileSystem(this.path, this.listener);
            }
        }

        private static final class SkyBoxListener implements ResourceManager.OnLoadTextureEventListener {
            private final WeakReference<SceneView> owner;

            SkyBoxListener(WeakReference<SceneView> owner) {
                this.owner = owner;
            }

            @Override
            public void onLoaded(Texture texture) {
                SceneView view = this.owner.get();
                if (view == null || view.released) {
                    Log.i("PelteFen_Core", "weak reference to scene has released");
                    return;
                }

                view.skyBoxTexture = texture;
                if (view.skyBoxTexture == null) {
                    Log.e("PelteFen_Core", "failed to load skyBox.");
                    view.textureQueue.finishCurrent();
                    return;
                }

                view.scene.setSkybox(texture);

                view.textureQueue.finishCurrent();
            }
        }
    }

    /**
     * Loads the specular environment texture. Its listener passes the texture to setRadiance,
     * alongside the irradiance set by the diffuse task.
     */
    private static final class LoadSpecularEnvTask extends SceneTask {
        private final String path;
        private final Context context;
        private final ResourceManager.OnLoadTextureEventListener listener;

        LoadSpecularEnvTask(SceneView owner, String path, Context context) {
            super(owner);
            this.path = path;
            this.context = context;
            this.listener = new SpecularEnvListener(this.getOwner());
        }

        @Override
        void run() {
            SceneView view = getOwner().get();
            if (view  == null || view.released) {
                Log.i("PelteFen_Core", "weak reference to scene has released");
                return;
            }

            if (AssetPaths.isAssetPath(this.path)) {
                view.specularEnvTexture = view.resourceManager.loadTextureFromAssets(this.path, this.listener, this.context.getApplicationContext().getAssets());
            } else {
                view.specularEnvTexture = view.resourceManager.loadTextureFromFileSystem(this.path, this.listener);
            }
        }

        private static final class SpecularEnvListener implements ResourceManager.OnLoadTextureEventListener {
            private final WeakReference<SceneView> owner;

            SpecularEnvListener(WeakReference<SceneView> owner) {
                this.owner = owner;
            }

            @Override
            public void onLoaded(Texture texture) {
                SceneView view = this.owner.get();
                if (view == null || view.released) {
                    Log.i("PelteFen_Core", "weak reference to scene has released");
                    return;
                }

                view.specularEnvTexture = texture;
                if (view.specularEnvTexture == null) {
                    Log.e("PelteFen_Core", "failed to load specular env texture");
                    view.textureQueue.finishCurrent();
                    return;
                }

                view.scene.setRadiance(texture);

                view.textureQueue.finishCurrent();
            }
        }
    }

    /**
     * A FIFO of pending tasks plus one running slot. A task leaves the slot only through
     * finishCurrent.
     */
    private static final class TaskQueue {
        private final Queue<SceneTask> tasks = new LinkedList<>();
        /**
         * Non-null from the moment a task starts until it calls finishCurrent. This is what limits
         * the queue to one running task.
         */
        private SceneTask current = null;

        TaskQueue() {
        }

        /**
         * Starts the head task only when the slot is free and a task is waiting. Otherwise it logs
         * and returns, leaving pending tasks for the next finishCurrent.
         */
        private void runNext() {
            if (this.current != null) {
                Log.i("PelteFen_Core", "task queue busy, try to wait");
                return;
            }

            if (this.tasks.isEmpty()) {
                Log.e("PelteFen_Core", "task queue is empty");
                return;
            }

            // The task runs synchronously here, so a task that finishes inside run re-enters
            // runNext through finishCurrent before this call returns.
            this.current = this.tasks.poll();
            if (this.current != null) {
                this.current.run();
            }
        }

        /**
         * Tasks run in enqueue order. On an idle queue, the new task starts inside this call.
         */
        void enqueue(SceneTask task) {
            this.tasks.offer(task);
            this.runNext();
        }

        /**
         * The slot must be cleared before runNext; in the reverse order, runNext would see the
         * queue as busy and start nothing.
         */
        void finishCurrent() {
            this.current = null;
            this.runNext();
        }
    }
}
