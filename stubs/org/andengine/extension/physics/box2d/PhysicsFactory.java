// Stand-in for AndEngine's Box2D extension: box and circle bodies at a shape's centre.
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.Entity;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final Entity pEntity, final BodyType pBodyType,
			final FixtureDef pFixtureDef) {
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox(pEntity.getWidth() / 2 / PIXEL_TO_METER_RATIO_DEFAULT,
				pEntity.getHeight() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pEntity, pBodyType, pFixtureDef, shape);
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final Entity pEntity,
			final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final CircleShape shape = new CircleShape();
		shape.setRadius(pEntity.getWidth() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pEntity, pBodyType, pFixtureDef, shape);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final Entity pEntity, final BodyType pBodyType,
			final FixtureDef pFixtureDef, final Shape pShape) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set((pEntity.getX() + pEntity.getWidth() / 2) / PIXEL_TO_METER_RATIO_DEFAULT,
				(pEntity.getY() + pEntity.getHeight() / 2) / PIXEL_TO_METER_RATIO_DEFAULT);
		bodyDef.angle = MathUtils.degreesToRadians * pEntity.getRotation();
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		return body;
	}
}
