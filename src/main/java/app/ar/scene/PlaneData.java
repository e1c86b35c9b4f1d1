/*
 * Per-plane render state: the tracked plane, its centre position and rotation, its scene node, and
 * the vertex and index buffers built from its polygon. The engine sets the buffers and refreshes
 * the pose each frame. The position and rotation arrays are reused, so getters return live arrays.
 */
package app.ar.scene;

import com.huawei.hiar.ARPlane;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.engine.res.IndexBuffer;
import com.huawei.hms.scene.engine.res.VertexBuffer;

public class PlaneData {
    private IndexBuffer indexBuffer;
    private  float[] position;
    private  float[] rotation;
    private  Entity node;
    private  ARPlane plane;
    private  VertexBuffer vertexBuffer;

    public PlaneData(ARPlane plane){
        position = new float[3];
        rotation = new float[4];
        this.plane = plane;
    }

    public void setNode(Entity node){
        this.node = node;
    }

    public IndexBuffer getIndexBuffer(){
        return indexBuffer;
    }

    public float[] getPosition(){
        return position;
    }

    public Entity getNode(){
        return node;
    }

    public  float[] getRotation(){
        return rotation;
    }

    public  VertexBuffer getVertexBuffer(){
        return vertexBuffer;
    }

    /**
     * Overwrites the same arrays in place: translation into the 3-float position, quaternion into
     * the 4-float rotation.
     */
    public void updatePose(){
        plane.getCenterPose().getTranslation(position, 0);
        plane.getCenterPose().getRotationQuaternion(rotation, 0);
    }

    public ARPlane getPlane(){
        return plane;
    }

    public void setIndexBuffer(IndexBuffer buffer){
        indexBuffer = buffer;
    }

    public void setVertexBuffer(VertexBuffer vbo){
        vertexBuffer = vbo;
    }
}
