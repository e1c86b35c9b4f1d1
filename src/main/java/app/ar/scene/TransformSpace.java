/*
 * Coordinate space for object transform calls; draw uses LOCAL.
 */
package app.ar.scene;

public enum TransformSpace{
        LOCAL, WORLD
}
