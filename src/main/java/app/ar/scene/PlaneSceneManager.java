/*
 * Manages one 3D scene for an AR view on top of a native scene engine: it creates the kit, scene,
 * camera, light and renderer, loads model bundles and textures, and turns them into entities that
 * callers address by integer index. The usual order is initKit, then createScene or
 * initPlaneMaterial, then createImageRenderer, after which frames are drawn with renderFrame and
 * torn down with destroyScene, detachRenderer and destroyKit. Model loads run through a
 * single-slot TaskQueue, and their async callbacks fill loadedBundles, entities and
 * entityDistances. Plane geometry is built separately into vertex and index buffers and attached
 * to entities that share planeMaterial.
 */
package app.ar.scene;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.huawei.hms.scene.backend.ImageFormat2;
import com.huawei.hms.scene.backend.IndexType;
import com.huawei.hms.scene.backend.VertexAttribute;
import com.huawei.hms.scene.engine.BuiltInMat;
import com.huawei.hms.scene.engine.Kit;
import com.huawei.hms.scene.engine.Renderer;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.engine.component.CameraComponent;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.engine.component.LightType;
import com.huawei.hms.scene.engine.component.ProjectionType;
import com.huawei.hms.scene.engine.component.RenderableComponent;
import com.huawei.hms.scene.engine.res.AssetBundle;
import com.huawei.hms.scene.engine.res.Buffer;
import com.huawei.hms.scene.engine.res.IPbrMaterial;
import com.huawei.hms.scene.engine.res.IndexBuffer;
import com.huawei.hms.scene.engine.res.Material;
import com.huawei.hms.scene.engine.res.ResourceManager;
import com.huawei.hms.scene.engine.res.Texture;
import com.huawei.hms.scene.engine.res.VertexBuffer;
import com.huawei.hms.scene.engine.res.VertexStream;
import com.huawei.hms.scene.jni.BufferJNI;
import com.huawei.hms.scene.jni.IPbrMaterialJNI;
import com.huawei.hms.scene.jni.IndexBufferJNI;
import com.huawei.hms.scene.jni.KitJNI;
import com.huawei.hms.scene.jni.ResourceManagerJNI;
import com.huawei.hms.scene.jni.SceneJNI;
import com.huawei.hms.scene.jni.VertexBufferJNI;
import com.huawei.hms.scene.math.Box;
import com.huawei.hms.scene.math.Matrix4;
import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;
import com.huawei.hms.scene.math.Vector4;

import ar.obverel.model.LandmarkAsset;
import app.util.AssetPaths;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlaneSceneManager {
    Material planeMaterial = null;
    private Kit kit = null;
    private Renderer renderer = null;
    private Scene scene = null;
    private AssetManager assetManager = null;
    /**
     * The three texture maps and three bundle maps are concurrent because loader callbacks write
     * to them; releaseAssets destroys every value in each of them.
     */
    private Map<String, Texture> textures = new ConcurrentHashMap<String, Texture>();
    private Map<String, Texture> loadedTextures = new ConcurrentHashMap<String, Texture>();
    private Map<String, Texture> pendingTextures = new ConcurrentHashMap<String, Texture>();
    /**
     * Filled only by WeakBundleListener when a loadBundle request completes; addObject reads from
     * it by name.
     */
    private Map<String, AssetBundle> bundleCache = new ConcurrentHashMap<String, AssetBundle>();
    private Map<String, AssetBundle> loadedBundles = new ConcurrentHashMap<String, AssetBundle>();
    private Map<String, AssetBundle> pendingBundles = new ConcurrentHashMap<String, AssetBundle>();
    /**
     * Keyed by asset index for task-loaded models and by generated ids for addObject; never holds
     * more than ten entries through addObject, which refuses at ten.
     */
    private Map<Integer ,Entity> entities = new ConcurrentHashMap<Integer, Entity>();
    private Integer nextEntityId = 0;
    /**
     * Original base colors pushed by applyHighlightColor in traversal order and read back by
     * restoreColors at colorIndex.
     */
    private List<Vector4> savedColors = new CopyOnWriteArrayList<Vector4>();
    private int colorIndex = 0;
    private Entity cameraEntity = null;
    private Entity lightEntity = null;
    private List<LandmarkAsset> pendingAssets = null;
    private List<LandmarkAsset> assetFeatureList = null;
    private Texture baseTexture = null;
    /**
     * Length of each entity's bounding-box diagonal, keyed by the same index as entities.
     */
    private Map<Integer, Float> entityDistances = null;
    // Nine RGB spherical-harmonics lighting coefficients, one triplet per row
    private float[] shCoefficients = {2.1665F, 2.07522F, 1.99209F,
                                      -0.0620902F, -0.0508512F, -0.0352004F,
                                      0.600361F, 0.641121F, 0.707584F,
                                      0.074966F, 0.0724099F, 0.097408F,
                                      -0.042653F, -0.0429316F, -0.0493323F,
                                      0.162032F, 0.140028F, 0.105201F,
                                      0.32496F, 0.285377F, 0.258928F,
                                      0.0638095F, 0.0424968F, 0.0299887F,
                                      0.0728204F, 0.0743954F, 0.0761714F};

    /**
     * Only one load task runs at a time; the next starts when the current one calls
     * onTaskFinished.
     */
    private final TaskQueue taskQueue = new TaskQueue();

    public PlaneSceneManager(){
        entityDistances = new ConcurrentHashMap();
        pendingAssets = new CopyOnWriteArrayList<LandmarkAsset>();
        assetFeatureList = new CopyOnWriteArrayList<LandmarkAsset>();
        // The native library must be loaded before any JNI call the class makes.
        System.loadLibrary("native-igraphics");
    }

    public void showAllEntities(){
        for(Entity item : entities.values()){
            item.setActive(true);
        }
    }

    public void pauseKit(){
        kit.makeCurrent();
    }

    public void renderFrame(){
        // The kit's context is made current before the renderer check, so the context is switched
        // even when nothing is drawn.
        kit.makeCurrent();
        if(renderer == null){
            return;
        }
        renderer.render(scene);
    }

    /**
     * Reshapes the flat coefficient array into nine Vector3 values and hands them to the scene;
     * needs a created scene.
     */
    public void updateSHCoefficients(){
        ArrayList<Vector3> vector3s = new ArrayList<Vector3>();
        float[] param = shCoefficients;
        float[][] coefficientRows = new float[9][3];
        for(int i = 0; i < param.length; i++){
            float val = param[i];
            // Element i goes to row i/3, column i%3; for example i = 7 lands in row 2, column 1,
            // the middle of the third triplet.
            int row = i/3;
            int col = i%3;
            coefficientRows[row][col] = val;
        }

        for(int i = 0; i < coefficientRows.length; i++){
            vector3s.add(new Vector3(coefficientRows[i][0], coefficientRows[i][1], coefficientRows[i][2]));
        }
        SceneJNI.setSHCoefficients(scene.getNativeHandle(), scene, vector3s);
    }

    /**
     * Drops all queued tasks and clears the busy marker so the next loadAsset starts at once; a
     * load already in flight may still deliver its callback.
     */
    public void clearTaskQueue(){
        Queue<PlaneSceneManager.PlaneTask> tasks = taskQueue.getTasks();
        while(!tasks.isEmpty()){
            tasks.poll();
        }
        if(taskQueue.isBusy()){
            taskQueue.clearCurrent();
        }
    }

    public boolean initKit(AssetManager assetManager){
        // Rendering uses the OpenGL ES backend; a null kit makes every later setup step return
        // false.
        kit = Kit.createFromBackend(com.huawei.hms.scene.backend.BackendType.OPENGLES);
        if(kit == null){
            return false;
        }
        this.assetManager = assetManager;
        return true;
    }

    /**
     * Returns false before touching the camera when no renderer exists yet.
     */
    public boolean setCameraAspect(long width, long height){
        if(renderer == null){
            return false;
        }
        CameraComponent igfxCamera = cameraEntity.getCameraComponent();
        // Multiplying by 1.0 first keeps the division in floating point: 1920 by 1080 gives about
        // 1.78 instead of the integer 1.
        igfxCamera.setAspect((float) (1.0 * width/ height));
        if(renderer != null){
            return true;
        }
        return false;
    }

    /**
     * Builds the scene with a perspective camera (90-degree field of view) and a directional
     * light; returns true even if the camera or its component could not be made, only logging the
     * error.
     */
    public boolean createScene(){
        if(kit == null){
            return false;
        }
        scene = kit.createScene();
        if(scene == null){
            return false;
        }
        cameraEntity = scene.createEntity("defaultCamera");
        if(cameraEntity == null){
            Log.e("b", "createScene: camera is null!");
        }else{
            cameraEntity.addCameraComponent();
            CameraComponent igfxCamera = cameraEntity.getCameraComponent();
            if(igfxCamera == null){
                Log.e("b", "createScene: component is null!");
            }else{
                igfxCamera.setActive(true);
                igfxCamera.setFov(90.0F);
                igfxCamera.setProjectionType(ProjectionType.PERSPECTIVE);

                // The light is only created when the camera component exists, so lightEntity can
                // stay null after a partial failure.
                lightEntity = scene.createEntity("defaultLight");
                lightEntity.addLightComponent();
                lightEntity.getLightComponent().setType(LightType.DIRECTIONAL);
                lightEntity.getLightComponent().setIntensity(1.5F);
            }
        }
        return true;
    }

    public void destroyKit(){
        if(kit == null){
            return;
        }
        // Releases the native kit directly and nulls the field so later calls see it as gone.
        KitJNI.destroy(kit.getNativeHandle(), kit);
        kit = null;
    }

    public void detachRenderer(){
        if(kit != null && renderer != null){
            kit.destroyRenderer(renderer);
            renderer = null;
        }
    }

    /**
     * Makes the context current, destroys the light and camera entities and the base texture, then
     * the scene itself, and runs the resource manager's garbage collection last so freed resources
     * are reclaimed.
     */
    public void destroyScene(){
        if(kit != null && scene != null){
            kit.makeCurrent();
            if(lightEntity != null){
                scene.destroyEntity(lightEntity);
                lightEntity = null;
            }
            if(cameraEntity != null){
                scene.destroyEntity(cameraEntity);
                cameraEntity = null;
            }
            Texture tempTexture = baseTexture;
            if(kit != null && tempTexture != null){
                kit.getResourceManager().destroyTexture(tempTexture);
            }
            baseTexture = null;
            kit.destroyScene(scene);
            kit.getResourceManager().gc();
            scene = null;
        }
    }

    public Map<Integer, Float> getEntityDistances(){
        return entityDistances;
    }

    /**
     * Returns an empty array when the camera has no component, otherwise {near, far}.
     */
    public float[] getCameraPlane(){
        CameraComponent igfxCamera = cameraEntity.getCameraComponent();
        if(igfxCamera == null){
            Log.e("b", "getCameraPlane: igfxCameraComponent is null!");
            return new float[0];
        }
        float[] params = new float[2];
        params[0] = igfxCamera.getNearPlane();
        params[1] = igfxCamera.getFarPlane();
        return params;
    }

    public ResourceManager getResourceManager(){
        return kit.getResourceManager();
    }

    public void hideAllEntities(){
        for(Entity item : entities.values()){
            item.setActive(false);
        }
    }

    /**
     * Creates a fresh scene with camera and light like createScene, but also fetches the
     * single-texture built-in material used for planes and starts an async load of the plane
     * texture.
     */
    public boolean initPlaneMaterial(Context context){
        if(kit == null){
            return false;
        }
        // Replaces any scene already held in the field.
        scene = kit.createScene();
        boolean success = true;
        Log.d("b", "initPlaneMaterial: ");
        planeMaterial = kit.getResourceManager().fetchOrCreateBuiltinMaterial(BuiltInMat.SINGLETEX);
        ResourceManager resourceManager = kit.getResourceManager();
        if(resourceManager == null){

        }else{
            // The texture load is asynchronous; the result arrives through the listener, not
            // through this method's return value.
            resourceManager.loadTextureFromAssets("planeBaseColor.png",
                    new TextureLoadListener(this), context.getAssets());
        }
        cameraEntity = scene.createEntity("defaultCamera");
        if(cameraEntity == null){
            Log.e("b", "createScene: camera is null!");
            success = false;
        }else{
            cameraEntity.addCameraComponent();
            CameraComponent igfxCamera = cameraEntity.getCameraComponent();
            if(igfxCamera == null){
                Log.e("b", "createScene: component is null!");
                success = false;
            }else{
                igfxCamera.setActive(true);
                igfxCamera.setFov(90.0F);
                igfxCamera.setProjectionType(ProjectionType.PERSPECTIVE);

                lightEntity = scene.createEntity("defaultLight");
                lightEntity.addLightComponent();
                lightEntity.getLightComponent().setType(LightType.DIRECTIONAL);
            }
        }
        return success;
    }

    /**
     * The light gets the same global transform as the camera, so the directional light follows the
     * camera's pose.
     */
    public void setViewMatrix(Matrix4 matrix4){
        cameraEntity.getTransformComponent().setGlobalTransformByMatrix(matrix4);
        lightEntity.getTransformComponent().setGlobalTransformByMatrix(matrix4);
    }

    /**
     * Activation is refused whenever ten or more entities exist, even for an entity already in the
     * map.
     */
    public void enableObject(int index){
        if(entities.size() >= 10){
            Log.e("b", "The number of objects in the current scene exceeds the limit!");
            return;
        }
        if(entities.containsKey(index)){
            entities.get(index).setActive(true);
        }
    }

    /**
     * Restores from savedColors starting at colorIndex, then resets both so the next highlight
     * starts a new record.
     */
    public void restoreObjectColors(int index){
        Entity entity = entities.get(index);
        if(entity != null){
            restoreColors(entity, index);
            savedColors.clear();
            colorIndex = 0;
        }
    }

    public void removeAllObjects(){
        // The engine context must be current before entities are destroyed.
        kit.makeCurrent();
        for(Entity entity : entities.values()){
            scene.destroyEntity(entity);
        }
        entities.clear();
    }

    /**
     * Returns true both on a cache hit and when a load is merely started; the bundle reaches
     * bundleCache later in WeakBundleListener.onLoaded, so addObject fails with -1 until then.
     */
    public boolean loadBundle(String assetName){
        if(bundleCache.containsKey(assetName)){
            return true;
        }
        ResourceManager resourceManager = kit.getResourceManager();
        if(resourceManager == null){
            Log.d("b", "Failed to get resourceManager");
            return false;
        }
        // The listener holds this manager weakly, so a pending load does not keep the manager
        // alive.
        WeakBundleListener weakListener = new WeakBundleListener(new WeakReference<PlaneSceneManager>(this), assetName);
        // Names that AssetPaths recognises are read from the APK assets; anything else is treated
        // as a file-system path.
        if(AssetPaths.isAssetPath(assetName)){
            resourceManager.loadBundleFromAssets(assetName, weakListener, assetManager);
        }else{
            resourceManager.loadBundleFromFileSystem(assetName, weakListener);
        }
        return true;
    }

    public Vector3 getObjectPosition(int index){
        Entity entity = entities.get(index);
        if(entity != null){
            return entity.getTransformComponent().getGlobalPosition();
        }
        // An unknown index yields (1, 1, 1) instead of null.
        return new Vector3(1.0F, 1.0F, 1.0F);
    }

    /**
     * Passes index straight to the renderer's image; needs createImageRenderer to have succeeded.
     */
    public void exportTexture(int index){
        renderer.getImage().toTexture2D(index);
    }

    /**
     * min starts at +infinity and max at -infinity, so an unknown index yields {inf, inf, inf,
     * -inf, -inf, -inf}.
     */
    public float[] getObjectBounds(int index){
        Entity entity = entities.get(index);
        float[] min = {Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY};
        float[] max = {Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY};
        if(entity != null){
            expandBounds(entity, min, max);
        }
        return new float[]{min[0], min[1], min[2], max[0], max[1], max[2]};
    }

    public void setPendingAssets(List<LandmarkAsset> pendingAssets){
        this.pendingAssets = pendingAssets;
    }

    /**
     * Creates an offscreen renderer of the given size and sets the camera aspect to match; a zero
     * native handle leaves renderer null and returns false.
     */
    public boolean createImageRenderer(long width, long height){
        if(kit == null){
            return false;
        }
        long nativeHandle = KitJNI.createImageRenderer(kit.getNativeHandle(), kit,
                width, height);
        renderer = nativeHandle == 0 ? null : new Renderer(nativeHandle, false);
        // Needs cameraEntity from createScene or initPlaneMaterial.
        CameraComponent igfxCamera = cameraEntity.getCameraComponent();
        if(igfxCamera != null){
            igfxCamera.setAspect(1.0F * width / height);
        }
        if(renderer != null){
            return true;
        }
        return false;
    }

    public void setCameraProjectionMatrix(Matrix4 proj){
        CameraComponent igfxCamera = cameraEntity.getCameraComponent();
        if(igfxCamera == null){
            Log.e("b","setCameraProjectionMatrix: igfxCameraComponent is null!");
        }else{
            igfxCamera.setProjectionByMatrix(proj);
        }
    }

    /**
     * Local space sets the position relative to the parent; any other TransformSpace value sets it
     * in world space.
     */
    public boolean setObjectPosition(int index, Vector3 position, TransformSpace transformSpace){
        if(!entities.containsKey(index)){
            Log.w("b", "setObjectPosition: object is bad param: " + index);
            return false;
        }
        Entity entity = entities.get(index);
        if(entity == null){
            Log.w("b", "setObjectPosition: entity == null");
            return false;
        }
        if(transformSpace == TransformSpace.LOCAL){
            entity.getTransformComponent().setLocalPosition(position);
        }else{
            entity.getTransformComponent().setGlobalPosition(position);
        }
        return true;
    }

    public boolean setObjectRotation(int index, Quaternion rotation, TransformSpace transformSpace){
        if(!entities.containsKey(index)){
            Log.w("b", "setObjectRotation: object is bad param: "+index);
            return false;
        }
        Entity entity = entities.get(index);
        if(entity == null){
            Log.w("b", "setObjectRotation: entity == null");
            return false;
        }
        if(transformSpace == TransformSpace.LOCAL){
            entity.getTransformComponent().setLocalRotation(rotation);
        }else{
            entity.getTransformComponent().setGlobalRotation(rotation);
        }
        return true;
    }

    /**
     * Scale is always applied in local space, unlike position and rotation.
     */
    public boolean setObjectScale(int index, Vector3 scale){
        if(!entities.containsKey(index)){
            Log.w("b", "setObjectScale: object is bad param: "+index);
            return false;
        }
        Entity entity = entities.get(index);
        if(entity == null){
            Log.w("b", "setObjectScale: entity == null");
            return false;
        }
        entity.getTransformComponent().setLocalScale(scale);
        return true;
    }

    public void removeObject(int index){
        kit.makeCurrent();
        Entity entity = entities.get(index);
        if(entity != null){
            // The entity is destroyed through the native scene handle and then dropped from the
            // map, so its index can be reused by addObject.
            SceneJNI.destroyEntity(scene.getNativeHandle(), scene, entity.getEntityHandle());
            entities.remove(index);
        }
    }

    /**
     * Destroys every entity, then every bundle and texture in all six caches, and empties the
     * asset lists; the kit must still exist.
     */
    public void releaseAssets(){
        removeAllObjects();
        kit.makeCurrent();
        Iterator iter = bundleCache.values().iterator();
        while(iter.hasNext()){
            AssetBundle bundle = (AssetBundle)iter.next();
            kit.getResourceManager().destroyBundle(bundle);
        }
        bundleCache.clear();
        removeAllObjects();
        kit.makeCurrent();
        Iterator iterator = loadedBundles.values().iterator();
        while(iterator.hasNext()){
            AssetBundle bundle = (AssetBundle)iterator.next();
            kit.getResourceManager().destroyBundle(bundle);
        }

        Iterator iterator1 = pendingBundles.values().iterator();
        while(iterator1.hasNext()){
            AssetBundle bundle = (AssetBundle)iterator1.next();
            kit.getResourceManager().destroyBundle(bundle);
        }
        loadedBundles.clear();
        pendingBundles.clear();
        assetFeatureList.clear();
        pendingAssets.clear();

        Iterator iterator2 = textures.values().iterator();
        while(iterator2.hasNext()){
            Texture texture = (Texture)iterator2.next();
            kit.getResourceManager().destroyTexture(texture);
        }
        textures.clear();

        Iterator iterator3 = pendingTextures.values().iterator();
        while(iterator3.hasNext()){
            Texture texture = (Texture)iterator3.next();
            kit.getResourceManager().destroyTexture(texture);
        }
        pendingTextures.clear();

        Iterator iterator4 = loadedTextures.values().iterator();
        while(iterator4.hasNext()){
            Texture texture = (Texture)iterator4.next();
            kit.getResourceManager().destroyTexture(texture);
        }
        loadedTextures.clear();
    }

    /**
     * Instantiates a cached bundle and returns a new id, or -1 when ten entities already exist or
     * the bundle has not finished loading.
     */
    public int addObject(String name){
        if(entities.size() >= 10){
            Log.e("b", "The number of objects in the current scene exceeds the limit!");
            return -1;
        }
        AssetBundle bundle = bundleCache.get(name);
        if(bundle == null){
            Log.e("b", "Object bundle does not exist!");
            return -1;
        }
        Entity entity  = bundle.createEntity(scene);
        // Ids start at 1 and skip taken keys: with keys 1 and 2 present and nextEntityId at 0, the
        // loop passes 1 and 2 and returns 3.
        nextEntityId = nextEntityId + 1;
        while(entities.containsKey(nextEntityId)){
            nextEntityId = nextEntityId + 1;
        }
        entities.put(nextEntityId, entity);
        return nextEntityId;
    }

    /**
     * Builds a position-only vertex buffer from a flat x,y,z array; the begin, add-buffer,
     * add-attribute, end and submit steps run in that order on the same handle.
     */
    public VertexBuffer createPlaneVertexBuffer(float[] planeVertices){
        int size = planeVertices.length;
        ResourceManager resourceManager = kit.getResourceManager();
        long vertexHandle = ResourceManagerJNI.createVertexBuffer(resourceManager.getHandle(), resourceManager, "plane_vertex");
        VertexBuffer vertexBuffer = new VertexBuffer(vertexHandle, true);

        // Each vertex is three floats, so 12 floats describe 4 vertices.
        long beginHandle = VertexBufferJNI.beginVertexBuffer(vertexBuffer.getHandle(), vertexBuffer, size/3);
        VertexBuffer beginResult = new VertexBuffer(beginHandle, false);

        Buffer buffer = new Buffer(kit.getResourceManager(), "plane_vertex");
        long bufferHandle = buffer.getHandle();
        // 12 is the per-vertex stride in bytes: three 4-byte floats.
        BufferJNI.setUpWithFloatType(bufferHandle ,buffer, planeVertices, 12);

        long addBufferHandle = VertexBufferJNI.addBuffer(vertexBuffer.getHandle(), vertexBuffer, buffer.getHandle());
        VertexBuffer addBufferResult = new VertexBuffer(addBufferHandle,false);

        // The position stream reads three 32-bit floats per vertex from offset 0 of the buffer.
        VertexStream vertexStream = new VertexStream("vPosition", 0,0,0, ImageFormat2.R32G32B32_SFLOAT);
        long addAttributeHandle = VertexBufferJNI.addAttribute(vertexBuffer.getHandle(), vertexBuffer, VertexAttribute.POSITION.getValue(), vertexStream);
        VertexBuffer addAttributeResult = new VertexBuffer(addAttributeHandle,false);

        long endHandle = VertexBufferJNI.endVertexBuffer(vertexBuffer.getHandle(), vertexBuffer);
        VertexBuffer endResult = new VertexBuffer(endHandle, false);
        VertexBufferJNI.submit(vertexBuffer.getHandle(), vertexBuffer);
        return vertexBuffer;
    }

    /**
     * Each index is stored as a 4-byte unsigned 32-bit value, so the buffer size is four times the
     * index count.
     */
    public IndexBuffer createPlaneIndexBuffer(int[] indices){
        ResourceManager resourceManager = kit.getResourceManager();
        long indexHandle = ResourceManagerJNI.createIndexBuffer(resourceManager.getHandle(), resourceManager, "plane_index");
        IndexBuffer indexBuffer = new IndexBuffer(indexHandle, true);

        Buffer buffer = new Buffer(kit.getResourceManager(), "plane_index");
        BufferJNI.setUpWithIntType(buffer.getHandle(), buffer, indices, 4);
        indexBuffer.configure(buffer, IndexType.INDEX_UINT32);
        IndexBufferJNI.submit(indexBuffer.getHandle(), indexBuffer);
        return indexBuffer;
    }

    /**
     * Reuses the entity stored in planeData when there is one, so repeated calls update the same
     * plane instead of adding new entities.
     */
    public void applyPlaneData(PlaneData planeData){
        Entity entity = planeData.getNode();
        if(entity == null){
            entity = scene.createEntity("");
        }
        float[] pos = planeData.getPosition();
        float[] rot = planeData.getRotation();
        Vector3 position = new Vector3(pos[0],pos[1],pos[2]);
        entity.getTransformComponent().setGlobalPosition(position);
        // The fourth element of the rotation array is passed as the first Quaternion argument,
        // followed by the first three.
        Quaternion quaternion = new Quaternion(rot[3],rot[0],rot[1],rot[2]);
        entity.getTransformComponent().setGlobalRotation(quaternion);
        // The renderable component is added only once; later calls just swap its buffers and
        // material.
        if(entity.getRenderableComponent() == null){
            entity.addRenderableComponent();
        }
        RenderableComponent renderable = entity.getRenderableComponent();
        VertexBuffer vertexBuffer = planeData.getVertexBuffer();
        renderable.setVertexBuffer(vertexBuffer);
        IndexBuffer indexBuffer = planeData.getIndexBuffer();
        renderable.setIndexBuffer(indexBuffer);
        renderable.setMaterial(planeMaterial);
        planeData.setNode(entity);
    }

    /**
     * Queues a load task and tries to start it; start does nothing while another task is marked
     * busy.
     */
    public void loadAsset(LandmarkAsset asset){
        PlaneLoadTask task = new PlaneLoadTask(this, asset, kit, assetManager);
        taskQueue.enqueue(task);
        taskQueue.start();
    }

    public void setAssetFeatureList(List<LandmarkAsset> assetFeatureList){
        this.assetFeatureList = assetFeatureList;
    }

    /**
     * Widens min and max with this entity's box and recurses into every child, so the result
     * covers the whole hierarchy.
     */
    private void expandBounds(Entity entity, float[] min, float[] max){
        if(entity == null){
            return;
        }
        Box box = entity.getBox();
        min[0] = Math.min(box.getMin().x, min[0]);
        min[1] = Math.min(box.getMin().y, min[1]);
        min[2] = Math.min(box.getMin().z, min[2]);
        max[0] = Math.max(box.getMax().x, max[0]);
        max[1] = Math.max(box.getMax().y, max[1]);
        max[2] = Math.max(box.getMax().z, max[2]);

        for(int i = 0; i < entity.getChildren().size(); i++){
            expandBounds(entity.getChildren().get(i), min, max);
        }
    }

    /**
     * Walks the hierarchy depth-first, saving each renderable's current base color into list
     * before overwriting it with the given RGB at alpha 1.
     */
    private void applyHighlightColor(Entity entity, float[] color, List<Vector4> list){
        if(entity.getRenderableComponent() != null){
            Material material = entity.getRenderableComponent().getMaterial();
            if(material == null){
                Log.e("b", "setColor: igfxMaterial is null!");
                // Returning here also skips this entity's children, which keeps the visit order
                // the same as in restoreColors.
                return;
            }else{
                IPbrMaterial pbrMaterial = new IPbrMaterial(material);
                Vector4 valueCopy = IPbrMaterialJNI.getBaseColorFactor(pbrMaterial.getHandle(), pbrMaterial);
                list.add(valueCopy);
                Vector4 newColor = new Vector4(color[0], color[1], color[2], 1);
                IPbrMaterialJNI.setBaseColorFactor(pbrMaterial.getHandle(), pbrMaterial, newColor);
                pbrMaterial.destroy();
            }
        }

        ArrayList children = entity.getChildren();
        if(children.isEmpty()){
            return;
        }
        for(int i = 0; i < children.size(); i = i + 1){
            Entity child = (Entity)children.get(i);
            applyHighlightColor(child, color, list);
        }
    }

    /**
     * Must visit entities in the same order as applyHighlightColor, since it consumes savedColors
     * positionally through colorIndex.
     */
    private void restoreColors(Entity entity, int id){
        if(entity.getRenderableComponent() != null){
            Material material = entity.getRenderableComponent().getMaterial();
            if(material == null){
                Log.e("b", "recoverColor: igfxMaterial is null!");
                return;
            }else{
                IPbrMaterial pbrItem = new IPbrMaterial(material);
                Vector4 color = savedColors.get(colorIndex);
                IPbrMaterialJNI.setBaseColorFactor(pbrItem.getHandle(), pbrItem, color);
                pbrItem.destroy();
                colorIndex = colorIndex + 1;
            }
        }
        ArrayList children = entity.getChildren();
        for(int i = 0; i < children.size(); i++){
            Entity child = (Entity)children.get(i);
            restoreColors(child, id);
        }
    }

    public void highlightObject(int index, float[] colorParams){
        Entity entity = entities.get(index);
        if(entity != null){
            applyHighlightColor(entity, colorParams, savedColors);
        }
    }

    /**
     * Puts the finished bundle into bundleCache under the requested name; a collected manager
     * means the result is ignored.
     */
    private static final class WeakBundleListener implements ResourceManager.OnLoadBundleEventListener {
        private final WeakReference<PlaneSceneManager> outerRef;
        private final String bundleName;

        WeakBundleListener(WeakReference<PlaneSceneManager> outerRef, String bundleName)
        {
            this.outerRef = outerRef;
            this.bundleName = bundleName;
        }

        @Override
        public void onLoaded(AssetBundle bundle) {
            PlaneSceneManager outer = outerRef.get();
            if (outer == null) {
                return;
            }
            outer.bundleCache.put(bundleName, bundle);
            // Reaching five cached bundles is only logged; nothing is evicted.
            if (outer.bundleCache.size() >= 5) {
                Log.w("b", "Asset bundle cache exceeds 5!");
            }
        }
    }

    private abstract static class PlaneTask{

        abstract void run();
    }

    // Runs one task at a time; the next one starts when the current one reports it has finished
    private static final class TaskQueue{
        private final Queue<PlaneTask> tasks = new LinkedList<PlaneTask>();
        private PlaneTask current = null;

        TaskQueue(){

        }

        /**
         * Refuses to start while current is set, then marks the polled task current before running
         * it, so a task that finishes synchronously can start the next one.
         */
        private void startNext(){
            if(current != null){
                Log.i("b", "task queue busy, try to wait");
                return;
            }
            if(tasks.isEmpty()){
                Log.e("b", "task queue is empty");
                return;
            }
            PlaneTask task = tasks.poll();
            current = task;
            if(task != null){
                task.run();
            }
        }
        void enqueue(PlaneTask task){
            tasks.offer(task);
        }
        Boolean isBusy(){
            return current != null;
        }
        void start(){
            startNext();
        }
        void onTaskFinished(){
            current = null;
            startNext();
        }
        void clearCurrent(){
            current = null;
        }
        Queue<PlaneTask> getTasks(){
            return tasks;
        }
    }


    /**
     * Loads one LandmarkAsset into an inactive entity, reusing a bundle already in loadedBundles
     * or starting an async bundle load whose listener finishes the task.
     */
    private class PlaneLoadTask extends PlaneSceneManager.PlaneTask{
        private final ResourceManager.OnLoadBundleEventListener listener;
        private ResourceManager resources;
        private AssetManager assets;
        private final LandmarkAsset entry;

        PlaneLoadTask(PlaneSceneManager manager, LandmarkAsset asset, Kit kit, AssetManager assetManager){
            entry = asset;
            this.listener = new PlaneLoadTask.BundleListener(manager, this);
            resources = kit.getResourceManager();
            assets = assetManager;
        }

        @Override
        void run(){
            // Walks assetFeatureList once; the outer while(true) never repeats because of the
            // return after the inner loop.
            Iterator iterator = assetFeatureList.iterator();
            while(true){
                while(iterator.hasNext()){
                    LandmarkAsset feature = (LandmarkAsset)iterator.next();
                    String featureName = feature.getName();
                    int featureIndex = feature.getIndex();
                    // Only a feature whose name and index both equal the task's asset is
                    // processed; every other entry only logs.
                    if(!featureName.equals(entry.getName()) || featureIndex != entry.getIndex()){
                        Log.w("b", "run: load invalid asset!");
                    }else{
                        String shortAssetName = entry.getName();
                        if(loadedBundles.containsKey(shortAssetName)){
                            AssetBundle bundle = loadedBundles.get(shortAssetName);
                            if(bundle == null){
                                Log.e("b", "run: assetBundle is null!");
                                return;
                            }
                            Entity entity = bundle.createEntity(scene);
                            entity.setActive(false);
                            entities.put(entry.getIndex(), entity);
                            float[] bound = getObjectBounds(entry.getIndex());
                            // Distance is the length of the bounding-box diagonal: min (0,0,0) and
                            // max (1,2,2) give sqrt(1+4+4) = 3.
                            float distance = (float)Math.sqrt((bound[0] - bound[3]) * (bound[0] - bound[3]) + (bound[1] - bound[4]) * (bound[1] - bound[4]) + (bound[2] -bound[5]) * (bound[2] - bound[5]));
                            entityDistances.put(entry.getIndex(), distance);
                            // Finishing here starts the next queued task straight away, before the
                            // loop continues.
                            taskQueue.onTaskFinished();
                        }else if(AssetPaths.isAssetPath(shortAssetName)){
                            resources.loadBundleFromAssets(shortAssetName, listener, assets);

                        }else{
                            resources.loadBundleFromFileSystem(shortAssetName, listener);

                        }
                    }
                }
                return;
            }
        }

        /**
         * Receives the loaded bundle for the enclosing task, turns it into an inactive entity for
         * each matching feature and then finishes the task.
         */
        private class BundleListener implements ResourceManager.OnLoadBundleEventListener {
            private WeakReference<PlaneSceneManager> outerRef;

            BundleListener(PlaneSceneManager outer, PlaneLoadTask task)
            {
                outerRef = new WeakReference<PlaneSceneManager>(outer);
                WeakReference<PlaneLoadTask> weakTask = new WeakReference<PlaneLoadTask>(task);
            }

            @Override
            public void onLoaded(AssetBundle bundle) {
                PlaneSceneManager manager = outerRef.get();
                // With the manager collected, the bundle is destroyed so it is not left loaded
                // with no owner.
                if(manager == null){
                    ResourceManager resourceManager = kit.getResourceManager();
                    if(resourceManager == null){
                        Log.e("b","failed to get resource manager");
                    }else{
                        resourceManager.destroyBundle(bundle);
                    }
                }else{
                    String shortAssetName = entry.getName();
                    LandmarkAsset asset = entry;
                    // Returns without calling onTaskFinished when the list is empty, so the task
                    // stays marked current.
                    if(assetFeatureList == null || assetFeatureList.isEmpty()){
                        Log.e("b", "onLoaded: valid assetFeatureList is null!!");
                        return;
                    }
                    Iterator iterator = assetFeatureList.iterator();
                    while(iterator.hasNext()){
                        // This local shadows the task's entry field. On a match the two have the
                        // same index, so entityDistances gets the same key as entities.
                        LandmarkAsset entry = (LandmarkAsset)iterator.next();
                        if(asset.getIndex() == entry.getIndex() && asset.getName().equals(entry.getName())){
                            loadedBundles.put(shortAssetName, bundle);
                            // Removing the bundle from the pending map's values drops any earlier
                            // entry that held it.
                            pendingBundles.values().remove(bundle);
                            Entity entity = bundle.createEntity(scene);
                            entity.setActive(false);
                            entities.put(asset.getIndex(), entity);

                            float[] bounds = getObjectBounds(asset.getIndex());
                            float distance = (float)Math.sqrt((bounds[0] - bounds[3]) * (bounds[0] - bounds[3]) + (bounds[1] - bounds[4]) * (bounds[1] - bounds[4]) + (bounds[2] -bounds[5]) * (bounds[2] - bounds[5]));
                            entityDistances.put(entry.getIndex(), distance);
                        }else if(!loadedBundles.containsValue(bundle)){
                            pendingBundles.put(shortAssetName, bundle);
                        }
                    }
                    // Called once per callback after the whole list is scanned, which releases the
                    // queue for the next task.
                    taskQueue.onTaskFinished();
                }
            }
        }
    }
}
