/*
 * Draggable cloud that, once given a ball, applies a force to it every frame along the line
 * between their centers, with strength falling off as the square of the distance. A positive
 * attraction pulls the ball toward the cloud, a negative one pushes it away. Dragging moves the
 * cloud so its center follows the finger, which changes the force from the next frame on.
 */
package com.jalretix.beast.modelo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class Nube {
	private AnimatedSprite sprite;
	private Sprite area;
	private Body areaBody;
	private PhysicsConnector pc;
	boolean moving = false;
	
	private final static double K = 50000;
	private int atraction;
	private final static double MASA_NUBE = 6;
	private Pelota laPelota = null;

	public Nube(final int attraction,TextureRegion tr, final Scene scene, final TiledTextureRegion mCircleFaceTextureRegion, final PhysicsWorld mPhysicsWorld,
			VertexBufferObjectManager vertexBufferObjectManager) {
		this.atraction = attraction;
		// The sign picks the start: 1 gives (650, 350), -1 gives (350, 50).
		area = new Sprite(attraction*150+500, attraction*150+200 ,tr,vertexBufferObjectManager){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					moving = true;
				} else if (pSceneTouchEvent.isActionMove()) {
					// Centers the sprite under the finger.
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
				} else if (pSceneTouchEvent.isActionUp()) {
					moving = false;
				}
				return true;
			}
			
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				if (laPelota != null){
					//Calculo vector diferencia entre pelota y area
					double restaX = this.getX()+this.getWidth()/2-laPelota.getSprite().getX()-laPelota.getSprite().getWidth()/2;
					double restaY = this.getY()+this.getHeight()/2-laPelota.getSprite().getY()-laPelota.getSprite().getHeight()/2;
					
					//Calculo distancia
					double distancia = Math.sqrt(restaX*restaX+restaY*restaY);
					// Clamping to 100 caps the force and avoids dividing by zero when the centers
					// meet.
					distancia = Math.max(100, distancia);
					//Normalizo el Vector de distancias
					double restaNormX = restaX/distancia;
					double restaNormY  = restaY/distancia;
					
					//Calculo fuerza
					double fuerza = ((atraction*K)*(MASA_NUBE*laPelota.getBody().getMass()))/(distancia*distancia);    			
	    			Vector2 vec = new Vector2((float)(fuerza*restaNormX), (float)(fuerza*restaNormY)); 
	    			laPelota.getBody().applyForce(vec, laPelota.getBody().getWorldCenter(), true);
	    		}
			}
		};
		area.setColor(Color.CYAN);
		scene.registerTouchArea(area);

		// Attach the cloud to the scene
		scene.attachChild(area);

		
	}
	
	/**
	 * Called for each new ball; until the first call the cloud applies no force.
	 */
	public void setPelota(Pelota p){
		this.laPelota =p;
	}
	

	
	
}
