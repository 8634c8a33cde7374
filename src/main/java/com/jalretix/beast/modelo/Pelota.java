/*
 * A bouncing ball: an animated sprite backed by a dynamic circle body and linked so the sprite
 * follows the body's position and rotation. It is registered as a touch area and carries its body
 * as user data, so a touch handler can reach the body from the sprite. destroy undoes the scene
 * and physics registration.
 */
package com.jalretix.beast.modelo;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Pelota {
	private AnimatedSprite sprite;
	private Body body;
	private PhysicsConnector pc;

	public Pelota(float pX, float pY, Scene scene, TiledTextureRegion mCircleFaceTextureRegion, PhysicsWorld mPhysicsWorld,
			VertexBufferObjectManager vertexBufferObjectManager) {
		// Density 1, elasticity 0.5, friction 0.5; the clouds read the resulting mass.
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1.0f,
				0.5f, 0.5f);

		sprite = new AnimatedSprite(pX, pY, mCircleFaceTextureRegion,
				vertexBufferObjectManager);
		this.body = PhysicsFactory.createCircleBody(mPhysicsWorld,
				sprite, BodyType.DynamicBody, objectFixtureDef);

		pc = new PhysicsConnector(sprite,
				body, true, true);
		mPhysicsWorld.registerPhysicsConnector(pc);

		// Loops frames 0 to 11 at 50 ms each; the array needs one entry per frame.
		this.sprite.animate(new long[] { 50, 50, 50, 50, 50, 50, 50, 50, 50,
				50, 50, 50 }, 0, 11, true);
		this.sprite.setUserData(body);
		scene.registerTouchArea(sprite);

		// Attach the ball to the scene
		scene.attachChild(sprite);

	}

	public Sprite getSprite() {
		return this.sprite;
	}

	public Body getBody() {
		return this.body;
	}

	public void destroy(final Scene scene,
			final PhysicsWorld mPhysicsWorld) {
		scene.detachChild(this.sprite);
		scene.unregisterTouchArea(this.sprite);
		mPhysicsWorld.unregisterPhysicsConnector(this.pc);
		mPhysicsWorld.destroyBody(this.body);
	}
}
