/*
 * Plays one level. It builds a Box2D world from the level's XML and eight 800 px background
 * strips, then a bike of two wheels on spring wheel joints with a rider welded to the frame, each
 * bike body carrying its scene Image as user data. Every draw steps physics at a fixed 1/60 s and
 * copies body poses onto those images at 32 px per world unit. It then scrolls the level group
 * after the bike, advances the jump-charge and motor timers, and checks for the finish line, a
 * fall, or the rider touching a zero-mass body without user data. Button callbacks only set flags
 * and motor speeds that draw then advances, and once endRace has run, draw stops all per-frame
 * game logic.
 */
package com.quavotec.jungle.motorbike.racing.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.quavotec.jungle.motorbike.racing.BackKeyStage;
import com.quavotec.jungle.motorbike.racing.MotorbikeGame;
import com.quavotec.jungle.motorbike.racing.TextureManager;
import com.quavotec.jungle.motorbike.racing.widget.GameOverPanel;
import com.quavotec.jungle.motorbike.racing.widget.LevelCompletePanel;
import com.quavotec.jungle.motorbike.racing.bike.BikeRegistry;
import com.quavotec.jungle.motorbike.racing.loader.LevelLoader;
import com.quavotec.jungle.motorbike.racing.ui.ButtonActor;
import com.quavotec.jungle.motorbike.racing.ui.ButtonListener;
import com.quavotec.jungle.motorbike.racing.ui.ButtonModel;

import java.util.Iterator;

public class BikeLevel extends BackKeyStage implements ButtonListener {
    private int levelNumber = 1;
    /**
     * Given the same 32 this class uses to turn pixels into world units; it reads both the level
     * file and the bike file.
     */
    private LevelLoader loader = new LevelLoader(32.0F);
    private boolean finished = false;

    /**
     * Holds the strips and bike images in level pixels; draw moves the whole group to scroll, so
     * its children keep level coordinates.
     */
    private Group levelGroup = new Group();
    /**
     * These textures are created here, unlike the TextureManager regions, so dispose releases
     * them.
     */
    private Array<Texture> stripTextures = new Array<Texture>();
    private Box2DDebugRenderer debugRenderer;

    /**
     * Frame time not yet consumed by fixed 1/60 s physics steps.
     */
    private float accumulator = 0;

    /**
     * 0 when idle, 1 on a jump press, then one more per 0.2 s held, up to 5; it scales the jump
     * forces and sets how many gauge bars light.
     */
    private int jumpCharge = 0;
    /**
     * Shared target for both wheel motors, moved by 5 per accelerate or brake step and zeroed when
     * a drive button is released.
     */
    private float motorSpeed = 0.0F;
    private float motorTimer = 0.0F;
    private boolean motorRunning = false;
    private boolean motorForward = true;

    private float chargeTimer = 0.0F;
    private boolean charging = false;
    /**
     * Set only by a press of backUpButton; picks which of the two force pairs onRelease applies.
     */
    private boolean frontBoost = false;

    private OrthographicCamera camera;
    private World world;
    private ContactTracker contactListener;
    
    private ButtonActor leftButton;
    private ButtonActor rightButton;
    private ButtonActor backUpButton;
    private ButtonActor frontUpButton;

    private TextureRegion gauge1, gauge2, gauge3, gauge4, gauge5;
    private TextureRegion gaugeOn, gaugeOff;
    
    private Image frontWheelImage;
    private Image bodyImage;
    private Image rearWheelImage;
    private Image riderImage;
    
    private Body frontWheelBody;
    private Body bikeBody;
    private Body rearWheelBody;
    /**
     * Kept so endRace can destroy them; null afterwards, which the button callbacks test before
     * touching the motors.
     */
    private WheelJoint rearWheelJoint;
    private WheelJoint frontWheelJoint;
    private Body riderBody;
    private WeldJoint riderWeld;

    public BikeLevel(int levelNumber) {
	this.levelNumber = levelNumber;

	TextureManager textureManager = TextureManager.getInstance();

        // Viewport in world units, e.g. an 800 x 480 screen gives 25 x 15.
        float w = Gdx.graphics.getWidth() / 32.0F;
        float h = Gdx.graphics.getHeight() / 32.0F;
	this.camera = new OrthographicCamera(w, h);
	// Centring the camera on half its size puts the world origin at the bottom-left corner.
	this.camera.position.set(w / 2.0F, h / 2.0F, 0.0F);
	this.camera.update();

	this.debugRenderer = new Box2DDebugRenderer();
	// Gravity of 12 units/s² downward; bodies may sleep.
	this.world = new World(new Vector2(0.0F, -12.0F), true);
	this.contactListener = new ContactTracker();
	this.world.setContactListener(this.contactListener);
	this.levelGroup.setPosition(0.0F, 0.0F);

	// Strips l1 to l8 sit side by side at x = 0, 800, … 5600, spanning 6400 px.
	for (int i = 1; i < 9; ++i) {
	    Texture strip = new Texture(Gdx.files.internal("levels/lv" + this.levelNumber + "/l" + i + ".png"));
	    this.stripTextures.add(strip);
	    Image bg = new Image(strip);
	    this.levelGroup.addActor(bg);
	    bg.setPosition((i - 1) * 800, 0.0F);
	}

	this.loader.load("levels/lv" + this.levelNumber + "/level.xml");
	// The returned body is not stored and nothing here sets its user data, so draw skips it when
	// syncing actors.
	this.loader.loadBody("level", this.world, 3200.0F, 480.0F);
	this.addActor(levelGroup);

	// Each button reports to this stage through onPress and onRelease; positions are stage pixels
	// along the bottom edge.
	leftButton = new ButtonActor(textureManager.getRegion("left_btn"), "leftBtn");
	leftButton.setPosition(60.0F, 20.0F);
	leftButton.setListener(this);
	this.addActor(leftButton);
	rightButton = new ButtonActor(textureManager.getRegion("right_btn"), "rightBtn");
	rightButton.setPosition(190.0F, 20.0F);
	rightButton.setListener(this);
	this.addActor(rightButton);

	backUpButton = new ButtonActor(textureManager.getRegion("back_up_btn"), "leftBtn");
	backUpButton.setPosition(520.0F, 20.0F);
	backUpButton.setListener(this);
	this.addActor(backUpButton);
	frontUpButton = new ButtonActor(textureManager.getRegion("front_up_btn"), "frontBtn");
	frontUpButton.setPosition(650.0F, 20.0F);
	frontUpButton.setListener(this);
	this.addActor(frontUpButton);

	this.gaugeOn = TextureManager.getInstance().getRegion("jump_gauge_on");
	this.gaugeOff = TextureManager.getInstance().getRegion("jump_gauge_off");

	//Create the front wheel image
	this.frontWheelImage = new Image(TextureManager.getInstance().getRegion("front_wheel"));
	// A centred origin makes setRotation in draw spin the image about the body's centre.
	this.frontWheelImage.setOrigin(this.frontWheelImage.getWidth() / 2.0F, this.frontWheelImage.getHeight() / 2.0F);
	this.levelGroup.addActor(this.frontWheelImage);
	//Create the body image
	this.bodyImage = new Image(TextureManager.getInstance().getRegion("bike_body"));
	this.bodyImage.setOrigin(this.bodyImage.getWidth() / 2.0F, this.bodyImage.getHeight() / 2.0F);
	this.levelGroup.addActor(this.bodyImage);
	//Create the rear wheel image
	this.rearWheelImage = new Image(TextureManager.getInstance().getRegion("front_wheel"));
	this.rearWheelImage.setOrigin(this.rearWheelImage.getWidth() / 2.0F, this.rearWheelImage.getHeight() / 2.0F);
	this.levelGroup.addActor(this.rearWheelImage);
  	// Raised after both wheels so the frame draws over them; the rider, added next, draws over the
  	// frame.
  	this.bodyImage.toFront();
	//Create the rider image
	this.riderImage = new Image(TextureManager.getInstance().getRegion("bike_rider"));
	// draw finds the rider by this name when scanning contacts.
	this.riderImage.setName("bike_rider");
	this.riderImage.setOrigin(this.riderImage.getWidth() / 2.0F, this.riderImage.getHeight() / 2.0F);
	this.levelGroup.addActor(this.riderImage);
        
        // Spawn height in pixels: 200 by default, raised for levels 3, 4, 5, 6 and 10; level 3
        // starts at 700.
        int startY = 200;

	if (this.levelNumber == 3) {
  	    startY = 700;
        }
	    
	if (this.levelNumber == 4 || this.levelNumber == 10) {
            startY = 300;
        }

	if (this.levelNumber == 5) {
            startY = 400;
	}

	if (this.levelNumber == 6) {
            startY = 600;
	}

	//Create the front wheel
	BodyDef fbBd = new BodyDef();
	// At the default height, (121, 200) px becomes about (3.78, 6.25) world units.
	fbBd.position.set(121.0F / 32.0F, startY / 32.0F);
	fbBd.type = BodyDef.BodyType.DynamicBody;
	fbBd.linearDamping = .3f;
	frontWheelBody = this.world.createBody(fbBd);
	CircleShape fbS = new CircleShape();
	// A 20 px radius is 0.625 units.
	fbS.setRadius(20 / 32.0F);

	FixtureDef fbWheelFd = new FixtureDef();
	fbWheelFd.shape = fbS;
	fbWheelFd.density = 4.0F;
	fbWheelFd.friction = 1.0F;
	fbWheelFd.restitution = 0.9F;
	frontWheelBody.setAngularDamping(1.0F);
	frontWheelBody.createFixture(fbWheelFd);
	frontWheelBody.setUserData(frontWheelImage);

	//Create the body
	this.loader.load("data/car.xml");
	this.bikeBody = this.loader.loadBody("bike_body", this.world, 0.0F, 0.0F);
	// Frame centre at (85, startY + 22) px, between the wheels at x 44 and 121.
	this.bikeBody.setTransform(85 / 32.0F, (startY + 22) / 32.0F, 0.0F);
	this.bikeBody.setUserData(bodyImage);

	//Create the rear wheel
	fbBd.position.set(44.0F / 32.0F, startY / 32.0F);
	rearWheelBody = this.world.createBody(fbBd);
	fbWheelFd.density = 2.0F;
	fbWheelFd.shape = fbS;
	rearWheelBody.createFixture(fbWheelFd);
	rearWheelBody.setAngularDamping(1.0F);
	rearWheelBody.setUserData(rearWheelImage);

	//Create the wheel joints
	Vector2 wheelAxis = new Vector2(0.0F, 1.0F);
	WheelJointDef wJd = new WheelJointDef();
	wJd.initialize(bikeBody, rearWheelBody, rearWheelBody.getPosition(), wheelAxis);
	wJd.motorSpeed = 0.0F;
	wJd.maxMotorTorque = 250.0F;
	wJd.frequencyHz = 4.0F;
	wJd.dampingRatio = 0.7F;
	this.rearWheelJoint = (WheelJoint) world.createJoint(wJd);

	WheelJointDef fbWheelJd = new WheelJointDef();
	fbWheelJd.initialize(bikeBody, frontWheelBody, frontWheelBody.getPosition(), wheelAxis);
	fbWheelJd.motorSpeed = 0.0F;
	fbWheelJd.maxMotorTorque = 200.0F;
	fbWheelJd.frequencyHz = 3.5F;
	fbWheelJd.dampingRatio = 0.7F;
	this.frontWheelJoint = (WheelJoint) world.createJoint(fbWheelJd);

	//Create the rider
	this.riderBody = this.loader.loadBody("bike_rider", this.world, 0.0F, 0.0F);

	// Rider at (84, startY + 42) px, just above the frame.
	this.riderBody.setTransform(84 / 32.0F, (startY + 42) / 32.0F, 0.0F);
	this.riderBody.setUserData(this.riderImage);

	//Create the weld joint
	WeldJointDef def = new WeldJointDef();
	def.frequencyHz = 12.0F;
	def.dampingRatio = 1.0F;
	// Anchor at (94, startY + 10) px; a 12 Hz, fully damped weld lets the rider flex slightly
	// against the frame.
	def.initialize(this.bikeBody, this.riderBody, new Vector2(94 / 32.0F, (startY + 42 - 32) / 32.0F));
	this.riderWeld = (WeldJoint)this.world.createJoint(def);
    }

    @Override
    public void draw() {
	// Actors are drawn first with poses from the previous frame's steps; the jump gauge is drawn
	// later, over them.
	super.draw();

	this.accumulator += Gdx.graphics.getDeltaTime();
	// More than 5/60 s of backlog resets to a single step, so a 0.5 s stall runs one step rather
	// than thirty.
	if (this.accumulator > 0.083333336F) {
	    this.accumulator = 0.016666668F;
	}

	while (this.accumulator >= 0.016666668F) {
	    this.accumulator -= 0.016666668F;
	    // 3 velocity and 2 position iterations per step.
	    this.world.step(1.0F / 60.0F, 3, 2);
	    // A jump force from onRelease therefore acts for one step only.
	    this.world.clearForces();
	    Array<Body> bodies = new Array<Body>();
	    world.getBodies(bodies);
	    for (Body b : bodies) {
		// Any body with user data must carry an Actor; its pose becomes pixels in levelGroup
		// space, offset by half the actor size so the image centre sits on the body position.
		if (b.getUserData() != null) {
		Actor actor = (Actor)b.getUserData();
		actor.setPosition(b.getPosition().x * 32.0F - actor.getWidth() / 2.0F, b.getPosition().y * 32.0F - actor.getHeight() / 2.0F);
		actor.setRotation(b.getAngle() * MathUtils.radiansToDegrees);
		}
	    }
	}

	// Once finished, scrolling, timers, contact checks and the gauge all stop, while physics keeps
	// stepping above.
	if (!this.finished && this.bikeBody != null) {
	    // A win at 6200 px; a loss when the frame drops below 30 px.
	    if (this.bikeBody.getPosition().x * 32.0F >= 6200.0F) {
		this.endRace(2);
	    } else if (this.bikeBody.getPosition().y * 32.0F < 30.0F) {
		this.endRace(1);
	    } else {
		float levelX;
		float bikeX = this.bikeBody.getPosition().x * 32.0F;
		// Keeps the bike 200 px from the left edge, clamped to 0..5600, where the last strip
		// begins: bikeX 1000 gives levelX 800, and bikeX 6000 gives 5600.
		if (bikeX <= 200.0F) {
		    levelX = 0.0F;
		} else {
		    levelX = bikeX - 200.0F;
	        }

		if (levelX >= 5600.0F) {
		    levelX = 5600.0F;
	        }

		// Keeps the bike 250 px above the bottom, never scrolling below y 0.
		float levelY = this.bikeBody.getPosition().y * 32.0F - 250.0F;
		if (levelY < 0.0F) {
		    levelY = 0.0F;
	        }

		float offsetX = this.levelGroup.getX();
		// New group x minus old, e.g. -132 - (-100) = -32, which moves the camera +1 unit, so the
		// camera tracks the group horizontally only.
		float accumulate = -levelX  - offsetX;
		this.levelGroup.setPosition(-levelX, -levelY);
		this.camera.position.add(-accumulate / 32.0F, 0.0F, 0.0F);
		if (this.charging) {
	            // Counted in frame time, not physics time, the charge reaches 5 about 0.8 s after
	            // the press: 1 at press, then 2, 3, 4 and 5 every 0.2 s.
	            this.chargeTimer += Gdx.graphics.getDeltaTime();
		    if (this.chargeTimer >= 0.2F) {
	                if (this.jumpCharge < 5) {
		            ++this.jumpCharge;
		        }

			this.chargeTimer = 0.0F;
		    }
	        }
	        
		if (this.motorRunning) {
		    // While a drive button is held, draw repeats the last direction's step of 5 every 0.3
		    // s.
		    this.motorTimer += Gdx.graphics.getDeltaTime();
		    if (this.motorTimer >= 0.3F) {
			if (this.motorForward) {
			    this.accelerate();
			} else {
			    this.brake();
			}

			this.motorTimer = 0.0F;
		    }
		}

		this.camera.update();
		// Scans pairs recorded by the contact listener; a loss when the rider touches a zero-mass
		// body with no user data, checked in both fixture orders.
		Iterator<ContactPair> iterator = this.contactListener.contacts.iterator(); 

		while(iterator.hasNext()) {
		    ContactPair pair = iterator.next();
		    Body bodyA = pair.fixtureA.getBody();
		    Body bodyB = pair.fixtureB.getBody();
	            if (bodyA.getUserData() == null && bodyB.getUserData() != null && "bike_rider".equals(((Actor) bodyB.getUserData()).getName()) && bodyA.getMass() == 0.0F && !this.finished) {
			this.endRace(1);
			// Returning here skips the gauge for this frame.
			return;
		    }

		    if (bodyA.getUserData() != null && bodyB.getUserData() == null && "bike_rider".equals(((Actor) bodyA.getUserData()).getName()) && bodyB.getMass() == 0.0F && !this.finished) {
			this.endRace(1);
			return;
		    }
	        }
                
		// jumpCharge is non-zero only between a jump press and its release; bars 1..jumpCharge use
		// the on region, the rest use off.
		if (this.jumpCharge != 0) {
		    Batch sb =  getBatch();
		    // The stage's batch has already ended inside super.draw, so the gauge needs its own
		    // begin and end.
		    sb.begin();

		    this.gauge1 = this.gaugeOff;
		    this.gauge2 = this.gaugeOff;
		    this.gauge3 = this.gaugeOff;
		    this.gauge4 = this.gaugeOff;
		    this.gauge5 = this.gaugeOff;
		    if (this.jumpCharge == 1) {
			this.gauge1 = this.gaugeOn;
		    }
		    if (this.jumpCharge == 2) {
			this.gauge1 = this.gaugeOn;
			this.gauge2 = this.gaugeOn;
		    }
		    if (this.jumpCharge == 3) {
			this.gauge1 = this.gaugeOn;
			this.gauge2 = this.gaugeOn;
			this.gauge3 = this.gaugeOn;
		    }
		    if (this.jumpCharge == 4) {
			this.gauge1 = this.gaugeOn;
			this.gauge2 = this.gaugeOn;
			this.gauge3 = this.gaugeOn;
			this.gauge4 = this.gaugeOn;
		    }
		    if (this.jumpCharge == 5) {
			this.gauge1 = this.gaugeOn;
			this.gauge2 = this.gaugeOn;
			this.gauge3 = this.gaugeOn;
			this.gauge4 = this.gaugeOn;
			this.gauge5 = this.gaugeOn;
		    }
		    // Five 7 px bars stacked 10 px apart, starting 120 px above the rider image and
		    // widening from 12 to 38 px; adding the group offset turns rider coordinates into
		    // stage pixels.
		    sb.draw(this.gauge1, levelGroup.getX() + riderImage.getX() + 18.0F, riderImage.getY() + 120.0F + levelGroup.getY(), 12.0F, 7.0F);
		    sb.draw(this.gauge2, levelGroup.getX() + riderImage.getX() + 15.0F, riderImage.getY() + 130.0F + levelGroup.getY(), 18.0F, 7.0F);
		    sb.draw(this.gauge3, levelGroup.getX() + riderImage.getX() + 12.0F, riderImage.getY() + 140.0F + levelGroup.getY(), 26.0F, 7.0F);
		    sb.draw(this.gauge4, levelGroup.getX() + riderImage.getX() + 9.0F, riderImage.getY() + 150.0F + levelGroup.getY(), 32.0F, 7.0F);
		    sb.draw(this.gauge5, levelGroup.getX() + riderImage.getX() + 6.0F, riderImage.getY() + 160.0F + levelGroup.getY(), 38.0F, 7.0F);
	            sb.end();
	        }

	    }
	}
    }

    @Override
    public void dispose() {
	super.dispose();
	// Only the strip textures are owned here; the regions belong to TextureManager.
	for (Texture strip : this.stripTextures) {
	    strip.dispose();
	}
	this.debugRenderer.dispose();
	this.world.dispose();
    }

    /**
     * A result of 1 is a loss; any other value, 2 from draw, is a win. The finished flag turns
     * every later call into a no-op.
     */
    private void endRace(int result) {
	if (!this.finished) {
	    this.finished = true;
	    if (result == 1) {
		// Breaking all three joints lets wheels, frame and rider fall apart; nulling the fields
		// makes onPress and onRelease skip the motors.
		this.world.destroyJoint(this.rearWheelJoint);
		this.world.destroyJoint(this.frontWheelJoint);
		this.world.destroyJoint(this.riderWeld);
		this.rearWheelJoint = null;
		this.frontWheelJoint = null;
		this.riderWeld = null;
		GameOverPanel.instance.showOverlay();
	    } else {
                // Fills the static bike table if needed before it is indexed. Finishing level n
                // unlocks bike n, so level 1 unlocks bike 1; level numbers of 10 or more unlock
                // nothing.
                BikeRegistry.getInstance();
		BikeRegistry.unlockBike(this.levelNumber);
		LevelCompletePanel.instance.showOverlay();
	    }

            MotorbikeGame.instance.showAds();
	    MotorbikeGame.instance.hideAds();
	}
    }

    /**
     * A negative motor speed turns the wheels clockwise, rolling the bike toward +x; the rear gets
     * two thirds, so after two steps the front is -10 and the rear about -6.67.
     */
    private void accelerate() {
        this.motorSpeed -= 5.0F;
	this.rearWheelJoint.setMotorSpeed(this.motorSpeed / 1.5F);
	this.frontWheelJoint.setMotorSpeed(this.motorSpeed);
    }

    /**
     * Uses the same ratio with the sign reversed, so holding left after driving right first slows
     * the bike and then reverses it.
     */
    private void brake() {
        this.motorSpeed += 5.0F;
	this.rearWheelJoint.setMotorSpeed(this.motorSpeed / 1.5F);
	this.frontWheelJoint.setMotorSpeed(this.motorSpeed);
    }

    @Override
    public final void onTap(ButtonModel btn) {
    }

    @Override
    public final void onRelease(ButtonModel btn) {
        // Releasing either drive button zeroes the speed and disables both motors, unless a loss
        // has already taken the joints apart.
        if ((btn == this.rightButton || btn == this.leftButton) && this.rearWheelJoint != null) {
	    this.motorSpeed = 0.0F;
	    this.motorRunning = false;
	    this.rearWheelJoint.enableMotor(false);
	    this.frontWheelJoint.enableMotor(false);
	}

	// Two upward forces act on the frame at 0.9 and 2.4 units right of the body image's corner;
	// that corner is in levelGroup pixels, so dividing by 32 gives world units. At full charge,
	// without frontBoost the pair is 3500 at +0.9 and 5550 at +2.4; with it, 5000 at +0.9 and 4050
	// at +2.4.
	if (btn == this.backUpButton || btn == this.frontUpButton) {
	    if (this.frontBoost) {
		this.bikeBody.applyForce(0.0F, 2200 + this.jumpCharge * 350, bodyImage.getX() / 32.0F + 2.4F, bodyImage.getY() / 32.0F, true);
		this.bikeBody.applyForce(0.0F, 2500 + this.jumpCharge * 500, bodyImage.getX() / 32.0F + 0.9F, bodyImage.getY() / 32.0F, true);
	    } else {
		this.bikeBody.applyForce(0.0F, 2000 + this.jumpCharge * 300, bodyImage.getX() / 32.0F + 0.9F, bodyImage.getY() / 32.0F, true);
		this.bikeBody.applyForce(0.0F, 2800 + this.jumpCharge * 550, bodyImage.getX() / 32.0F + 2.4F, bodyImage.getY() / 32.0F, true);
	    }

	    // The reset makes the next press start a fresh charge and hides the gauge.
	    this.jumpCharge = 0;
	    this.charging = false;
	    this.frontBoost = false;
	}

    }

    @Override
    public final void onPress(ButtonModel btn) {
        // A jump press restarts the charge at 1, even while one is in progress.
        if (btn == this.frontUpButton || btn == this.backUpButton) {
	    this.jumpCharge = 1;
	    this.chargeTimer = 0.0F;
	    this.charging = true;
	    if (btn == this.backUpButton) {
		this.frontBoost = true;
	    }
        } else if (this.rearWheelJoint != null) {
            // Any other button counts as a drive button, until a loss takes the joints apart. The
            // first step is applied at once, then every 0.3 s from draw.
            this.motorTimer = 0.0F;
	    this.motorRunning = true;
	    this.rearWheelJoint.enableMotor(true);
	    this.frontWheelJoint.enableMotor(true);
	    // Right sets forward and left backward, and draw's repeats keep that direction.
	    if (btn == this.rightButton) {
		this.motorForward = true;
	        this.accelerate();
	    }

	    if (btn == this.leftButton) {
		this.motorForward = false;
	        this.brake();
	    }

	}
    }
}
