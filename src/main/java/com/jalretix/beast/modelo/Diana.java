/*
 * Builds a knock-down target: a dynamic circular sprite resting on a static pink ledge at the
 * right edge of the scene, at a random height. A per-frame check notices when the sprite has
 * fallen near the bottom and tells the listener once. destroy removes the sprite, ledge and both
 * bodies so a new target can take its place.
 */
package com.jalretix.beast.modelo;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class Diana {
	private Sprite sprite;
	private Body body;
	private Rectangle soporte;
	Body soporteBody;
	private PhysicsConnector pc;
	/**
	 * Set on the first low-enough frame; keeps DianaDown to one call per target.
	 */
	private boolean win = false;
	GameEventListener theListener;

	public Diana(final float pY, final float sceneWidth,
			final float sceneHeight, final Scene scene,
			final ITextureRegion textureRegion,
			final PhysicsWorld mPhysicsWorld,
			final VertexBufferObjectManager vertexBufferObjectManager,
			final GameEventListener listener) {
		Random rn = new Random();
		// Random height in [pY, pY+299]; with pY 384 that is 384..683, and the sprite top sits 150
		// higher, at 234..533.
		float yFinal =  rn.nextInt(300)+pY; 
	win= false;
	FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(0.3f,
				0.7f, 0.5f);
	this.theListener = listener;
	// x = sceneWidth - 140: on a 1280-wide scene the sprite starts at 1140, 20 px left of the
	// ledge at 1160.
	sprite = new Sprite(sceneWidth - 120 - 20, yFinal - 150,
				textureRegion, vertexBufferObjectManager) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				// Once the target has fallen near the bottom of the scene,
				// notify the listener (only once)
				if ((this.getY() >= sceneHeight - this.getHeight()-10) && win == false) {
					win = true;
					theListener.DianaDown();
				}
			}
			
		};
		// Create the box2dphysics body.
		this.body = PhysicsFactory.createCircleBody(mPhysicsWorld,
				sprite, BodyDef.BodyType.DynamicBody, objectFixtureDef);
	
		pc = new PhysicsConnector(sprite,
				body, true, true);
		mPhysicsWorld.registerPhysicsConnector(pc);
		this.sprite.setUserData(body);

		// Ledge 120x5 placed right under the sprite's bottom edge, so the target rests on it.
		this.soporte = new Rectangle(sceneWidth-120, sprite.getY()+sprite.getHeight(), 120, 5, vertexBufferObjectManager);
		this.soporte.setColor(Color.PINK);

	// Attach the target and its support to the scene
	scene.attachChild(sprite);

	scene.attachChild(soporte);
	
	this.soporteBody = PhysicsFactory.createBoxBody(mPhysicsWorld, soporte, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0));
	}

	public void destroy(final Scene scene,
			final PhysicsWorld mPhysicsWorld) {
		scene.detachChild(this.sprite);
		mPhysicsWorld.unregisterPhysicsConnector(this.pc);
		mPhysicsWorld.destroyBody(this.body);
		
		scene.detachChild(this.soporte);
		mPhysicsWorld.destroyBody(this.soporteBody);
	}

}
