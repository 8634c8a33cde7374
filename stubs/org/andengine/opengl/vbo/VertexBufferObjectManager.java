// Stand-in for AndEngine: the vertex buffer manager that entities are made with; nothing is drawn, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
