/*
 * Builds a touch-driven launcher arm: a red 180x20 dynamic box hinged by a revolute joint to the
 * center of an invisible 50x50 static box at (pX, pY). A transparent 180x200 zone at the
 * bottom-left of the scene receives touches, and each touch event it gets applies one push that
 * swings the arm about the hinge.
 */
package com.jalretix.beast.modelo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class Pouncher {
	private AnimatedSprite sprite;
	
	Rectangle areaRectangle;
	Rectangle greenRectangle;
	Rectangle redRectangle;
	private Body redBody;
	
	private RevoluteJointDef revoluteJointDef;
	private float startX;
	private float startY;
	private Vector2 gravity;
	private Body body;

	public Pouncher(float pX, float pY, float height, Scene scene, TiledTextureRegion mCircleFaceTextureRegion, PhysicsWorld mPhysicsWorld,
			VertexBufferObjectManager vertexBufferObjectManager) {
		
		areaRectangle = new Rectangle(0, height-200, 180, 200,vertexBufferObjectManager){
			
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
				pounch();
				return true;
			}
		};
		areaRectangle.setColor(Color.TRANSPARENT);
		scene.attachChild(areaRectangle);
		
		// With the activity's (-20, 512) this hinge box spans x -20..30, y 512..562.
		greenRectangle = new Rectangle(pX, pY, 50, 50,vertexBufferObjectManager);
		greenRectangle.setColor(Color.TRANSPARENT);
		scene.attachChild(greenRectangle);
		
		// The arm starts at the hinge box's right edge, spanning x 30..210, y 512..532.
		redRectangle = new Rectangle(pX+50, pY, 180, 20,vertexBufferObjectManager);
		redRectangle.setColor(Color.RED);
		scene.attachChild(redRectangle);
		
		Body greenBody = PhysicsFactory.createBoxBody(mPhysicsWorld, greenRectangle, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0));
		redBody = PhysicsFactory.createBoxBody(mPhysicsWorld, redRectangle, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(10, 0.5f, 0.5f));
		// Bullet mode turns on continuous collision so the fast-swinging arm does not pass through
		// the ball.
		redBody.setBullet(true);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(redRectangle, redBody, true,true));
		revoluteJointDef = new RevoluteJointDef();
		// Anchoring at the static box's center makes that point the arm's pivot.
		revoluteJointDef.initialize(greenBody, redBody, greenBody.getWorldCenter());
		mPhysicsWorld.createJoint(revoluteJointDef);
		scene.registerTouchArea(areaRectangle);
	}

	public AnimatedSprite getSprite() {
		return this.sprite;
	}
	
	private void pounch(){
		// Force (-300, -300) points up and left, applied at world x 170 and the arm's center
		// height; acting far right of the hinge, it lifts the arm's free end.
		redBody.applyForce(-300,-300 ,170, redBody.getWorldCenter().y, true);
	}
}
