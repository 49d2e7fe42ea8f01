// Stand-in for AndEngine's VertexBufferObjectManager (AndEngine is not served here): no GL, nothing to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
