/*
 * Runs one playable level as a libGDX screen: the constructor loads sounds and music and creates
 * empty item arrays, and render() then works in one of three modes each frame. While paused it
 * draws the pause menu. Until loading finishes it builds the level in stages, one stage at a time
 * with a short frame delay between them. After that it draws everything, runs the collision
 * checks, switches to a lose, win or fresh copy of this screen when needed, counts down the truck
 * timer and applies the camera shake. Most game state is shared through static fields on Global_2,
 * Player and ddd, which is why a restart must reset them.
 */
package com.ld57.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import effects.DirtTunnel;
import effects.Explosion;
import effects.FireParticle;
import effects.Fireworks;
import effects.Torch;
import effects.Tunnel;

import entities.Ball;
import entities.EvilShip;
import entities.PausePerson;
import entities.Player;

import java.util.Iterator;

import levelElements.Dirt;
import levelElements.DirtChunk;
import levelElements.Drill;
import levelElements.Engine;
import levelElements.Gun;
import levelElements.Shipv1;
import levelElements.StoreIcon;

import u.UsefulMethods;

import unearthables.Amethyst;
import unearthables.AmethystHUD;
import unearthables.Copper;
import unearthables.CopperHUD;
import unearthables.Diamond;
import unearthables.DiamondHUD;
import unearthables.Food;
import unearthables.Gold;
import unearthables.GoldHUD;
import unearthables.Platinum;
import unearthables.PlatinumHUD;
import unearthables.Ruby;
import unearthables.RubyHUD;
import unearthables.Sapphire;
import unearthables.SapphireHUD;
import unearthables.Silver;
import unearthables.SilverHUD;
import unearthables.Topaz;
import unearthables.TopazHUD;
import unearthables.UnearthAmethyst;
import unearthables.UnearthCopper;
import unearthables.UnearthDiamond;
import unearthables.UnearthFood;
import unearthables.UnearthGold;
import unearthables.UnearthPlatinum;
import unearthables.UnearthRubies;
import unearthables.UnearthSapphire;
import unearthables.UnearthSilver;
import unearthables.UnearthTopaz;

/**
 * A Screen whose per-frame work is all driven from render(); show() only installs the keyboard and
 * mouse handler used by the pause menu.
 */
public class LevelThree implements Screen {
	/**
	 * Supplies the shared SpriteBatch and font for all drawing and the setScreen call used to
	 * leave the level; the static ddd fields TruckArriveTimer and GameSettings are read through
	 * the class instead.
	 */
	final ddd game;
	
	/**
	 * Looped track, started from render() once gameplay begins and paused or resumed by the
	 * lifecycle methods unless Global_2.IsMusicPaused is set.
	 */
	private Music levelMusic;
	
	private OrthographicCamera camera;
	private Viewport vport;
	private Player player;
	int currentFrame=1, MAX_FRAMES=5;
	
	/**
	 * World size for the FitViewport; the 960 and 505 used for spawn points throughout are exactly
	 * half of these (1920/2, 1010/2), the world centre.
	 */
	public int sw = 1920, sh = 1010; //screen width, screen height
	
	private Array<EvilShip> evilShips;
	private PausePerson pp;
	private Sound enter, enter2, death;
	/**
	 * Frames left in the death sequence; render() takes one off each gameplay frame while
	 * Player.health is at or below zero, so it runs 40 frames and then stops.
	 */
	private int isDeadTimer=40;
	
	/**
	 * Loading state machine: isEverythingLoaded switches render() from the loading branch to
	 * gameplay, whatIsLoading is the text shown meanwhile, and delayTimer counts frames between
	 * stages.
	 */
	private boolean isEverythingLoaded;
	private String whatIsLoading = "";
	private int delayTimer;
	/**
	 * Frames to wait after each loading stage; with 2 the timer is set to 2, drops to 1 the same
	 * frame and to 0 the next, so the next stage runs on the frame after that.
	 */
	private int DTSpd = 2;
	private boolean isLevelAdded, isPlayerAdded;
	
	private Sound reverseSlide, click, click2, click3, click4, click5, click6, click7, boom;
	/**
	 * evilShipLoop is set when the player is created and gates the evil-ship stage;
	 * isEvilShipsAdded marks that stage done.
	 */
	private boolean evilShipLoop, isEvilShipsAdded;
	private Torch torch;
	/**
	 * Engine flame particles, created during loading and drawn only while the engine is intact.
	 */
	public Array<FireParticle> fireParticles;
	private Tunnel tunnel;
	private Array<Dirt> dirts;
	private DirtTunnel dirtTunnel;
	private Array<DirtChunk> dirtChunks;
	/**
	 * Each Unearth* object supplies new items through obtain(), and the Array beside it holds the
	 * items currently on the field; the pickup checks remove from these arrays and a destroyed
	 * evil ship adds its stockpile back into them.
	 */
	private UnearthRubies rubies;
	private Array<Ruby> rubyGems;
	private UnearthSapphire sapphires;
	private Array<Sapphire> sapphireGems;
	private UnearthAmethyst amethysts;
	private Array<Amethyst> amethystGems;
	private UnearthCopper coppers;
	private Array<Copper> copperMetals;
	private UnearthDiamond diamonds;
	private Array<Diamond> diamondGems;
	private UnearthFood foods;
	private Array<Food> foodHealth;
	private UnearthGold golds;
	private Array<Gold> goldMetals;
	private UnearthPlatinum platinums;
	private Array<Platinum> platinumMetals;
	private UnearthSilver silvers;
	private Array<Silver> silverMetals;
	private UnearthTopaz topazs;
	private Array<Topaz> topazGems;
	/**
	 * The player's ship and its three attached parts; their health lives in Global_2 fields, and
	 * isBroken on each part stops its drawing and its health bar.
	 */
	private Shipv1 shipv1;
	private Engine engine;
	private Drill drill;
	private Gun gun;
	
	//Camera shake stuff
	private int cameraShakeTimer;
	/**
	 * Rest position of the camera; update() puts the camera back here whenever no shake is
	 * running.
	 */
	private float cameraInitX;
	private float cameraInitY;
	/**
	 * Lets render() set the rest position once, on the first frame.
	 */
	private boolean isCameraPositionInitialized;
	
	//Only do things once sound
	private boolean onetime, playSoundOnce, onlyGoThroughLevelEndOnce;
	
	//Hud
	private AmethystHUD amethystHUD;
	private CopperHUD copperHUD;
	private DiamondHUD diamondHUD;
	private GoldHUD goldHUD;
	private PlatinumHUD platinumHUD;
	private RubyHUD rubyHUD;
	private SapphireHUD sapphireHUD;
	private SilverHUD silverHUD;
	private TopazHUD topazHUD;
	
	//Explosions
	private Fireworks fireworks;
	/**
	 * Shared explosion effects, created once during loading and repositioned around an evil ship
	 * each time one is destroyed.
	 */
	private Array<Explosion> explosions;
	
	//Store Icon
	private StoreIcon storeIcon;

	/**
	 * Builds camera, viewport, sounds and empty containers only; the level contents, player and
	 * evil ships are created later by render() over several frames, so they stay empty or null
	 * until loading finishes.
	 */
	public LevelThree(final ddd gam) {
		game = gam;
		
		camera = new OrthographicCamera();
		// The FitViewport keeps the 1920x1010 world whole at any window size, adding bars where
		// the aspect ratio differs.
		vport = new FitViewport(sw, sh, camera);
		
		System.out.println("trying to create all the things!");
		
		levelMusic  = Gdx.audio.newMusic(Gdx.files.internal("sfx/dddGameMusic.ogg"));
		levelMusic.setLooping(true);
		levelMusic.setVolume(1.0f);
		
		// Centres the camera on the world, at (960, 505) for the default size.
		camera.position.set((vport.getWorldWidth()/2f), (vport.getWorldHeight()/2f), 0);
		
		reverseSlide = Gdx.audio.newSound(Gdx.files.internal("sfx/reverseSlide.ogg"));
		death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
		click = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
		click2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
		click3 = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
		click4 = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
		click5 = Gdx.audio.newSound(Gdx.files.internal("sfx/click5.ogg"));
		click6 = Gdx.audio.newSound(Gdx.files.internal("sfx/click6.ogg"));
		click7 = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));
		// Placed in window pixels from Gdx.graphics, not world units, so the position changes with
		// the window size.
		pp = new PausePerson((Gdx.graphics.getWidth()/2)-210, Gdx.graphics.getHeight()-235);
		// Loads the same file as click7 but as a separate Sound, which dispose() frees on its own.
		enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));
		
		// Starts empty and is replaced with the full fleet in the last loading stage.
		evilShips = new Array<EvilShip>();
		
		// Gives the store countdown a minimum: a value of 0 becomes 2000 and 999 becomes 2999,
		// while 1000 or more is kept, so a restart never starts with the store almost open.
		if(ddd.TruckArriveTimer < 1000) {
			ddd.TruckArriveTimer += 2000;
		}
		
		//Create objects
		fireParticles = new Array<FireParticle>();
		torch = new Torch();
		tunnel = new Tunnel();
		dirts= new Array<Dirt>();
		rubies = new UnearthRubies();
		rubyGems = new Array<Ruby>();
		amethysts = new UnearthAmethyst();
		amethystGems = new Array<Amethyst>();
		sapphires = new UnearthSapphire();
		sapphireGems = new Array<Sapphire>();
		coppers = new UnearthCopper();
		copperMetals = new Array<Copper>();
		diamonds = new UnearthDiamond();
		diamondGems = new Array<Diamond>();
		foods = new UnearthFood();
		foodHealth = new Array<Food>();
		golds = new UnearthGold();
		goldMetals = new Array<Gold>();
		platinums = new UnearthPlatinum();
		platinumMetals = new Array<Platinum>();
		silvers = new UnearthSilver();
		silverMetals = new Array<Silver>();
		topazs = new UnearthTopaz();
		topazGems = new Array<Topaz>();
		
		//HUD
		amethystHUD = new AmethystHUD(0,0);
		copperHUD = new CopperHUD(0,0);
		diamondHUD = new DiamondHUD(0,0);
		goldHUD = new GoldHUD(0,0);
		platinumHUD = new PlatinumHUD(0,0);
		rubyHUD = new RubyHUD(0,0);
		sapphireHUD = new SapphireHUD(0,0);
		silverHUD = new SilverHUD(0,0);
		topazHUD = new TopazHUD(0,0);
		
		//Fireworks
		fireworks = new Fireworks();
		explosions = new Array<Explosion>();
		
		//DirtTunnel
		dirtTunnel = new DirtTunnel();
		dirtChunks = new Array<DirtChunk>();
		
		//Ship parts
		shipv1 = new Shipv1(Global_2.P.x, Global_2.P.y);
		engine = new Engine(Global_2.P.x, Global_2.P.y);
		drill = new Drill(Global_2.P.x, Global_2.P.y);
		gun = new Gun(Global_2.P.x, Global_2.P.y);
		
		//Store Icon
		storeIcon = new StoreIcon(400,400);
		
		//Camera shake
		cameraInitX = camera.position.x;
		cameraInitY = camera.position.y;
	}
	
	/** This shakes the camera in a small area **/
	public void update(float dt) {
		if(cameraShakeTimer>0) {
			UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);
			camera.update();
			cameraShakeTimer--;
		}else { 
			camera.position.x = cameraInitX;
			camera.position.y = cameraInitY;
		}
	}
	
	@Override
	public void show() {
		// ESC is handled in a fixed order so one press does only one thing: unpaused opens the
		// menu; paused and setting a key cancels that; paused in key bindings closes bindings and
		// tells pp; otherwise it closes the menu. Example: paused with key bindings open and no
		// key being set, ESC closes bindings but stays paused.
		Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keyCode) {
            	if(keyCode==Input.Keys.ESCAPE && !Global_2.IsPaused) {
            		if(!Global_2.SetVolumeToZero) {
            			enter.play(2f); //opening pause menu
            		}
            		Global_2.IsPaused=true;
            	}
            	else if(keyCode==Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
            		if(!Global_2.SetVolumeToZero) {
            			enter2.play(2f); //stop setting a key
            		}
            		Global_2.IsSetKey=false;
            	}
            	else if(keyCode==Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
            		if(!Global_2.SetVolumeToZero) {
            			enter2.play(2f); //closing keybindings
            		}
            		Global_2.IsKeyBindings=false;
            		pp.IsSwitchingToKeyBindings=true;
            	}
            	else if(keyCode==Input.Keys.ESCAPE && Global_2.IsPaused) {
            		if(!Global_2.SetVolumeToZero) {
            			enter2.play(2f); //closing pause menu
            		}
            		Global_2.IsPaused=false;
            	}
            	// Runs after the ESC branches, so any key pressed while a key is being set is
            	// stored; an ESC that just cleared IsSetKey above is not stored.
            	if(Global_2.IsSetKey) {
            		Global_2.KeycodeSet=keyCode;
            	}
                return true;
            }
            
            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
            	if(Global_2.IsSetKey && Global_2.IsPaused) {
            		Global_2.KeycodeSet=button;
            	}
                // Returning true marks the event as handled.
                return true;
            }
        });
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Fills the screen with a dark reddish brown, the level background.
		ScreenUtils.clear(0.09f,  0.02f,  0.01f,  1);
		
		// Uses the matrix from the camera's last update(); paused frames and the shake call
		// update() again, so the new position shows from the next draw.
		game.batch.setProjectionMatrix(camera.combined);
		
		// Runs once, on the first frame. It sets the rest point to the world centre, which
		// update() snaps the camera back to between shakes.
		if(!isCameraPositionInitialized) {
			// Sets the rest point to the world centre, (960, 505) by default.
			cameraInitX = vport.getWorldWidth()*0.5f;
			cameraInitY = vport.getWorldHeight()*0.5f;
			isCameraPositionInitialized = true;
		}
		
		// Each branch below draws inside this begin; the loading and gameplay branches call end()
		// themselves before any screen change.
		game.batch.begin();
		// The camera is recentred on the world every paused frame, so the menu draws in place
		// whatever the shake or level state.
		if(Global_2.IsPaused) {
			ScreenUtils.clear(0, 0, 0, 1);;
			// Uses the world size, so a shake or a 0,0 reset is undone while the menu shows.
			camera.position.x=vport.getWorldWidth()*0.5f;
			camera.position.y=vport.getWorldHeight()*0.5f;
			camera.update();
			pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
		}else if(!isEverythingLoaded) {
			//Show loading
			game.font.setColor(Color.GRAY);
			game.font.draw(game.batch, whatIsLoading, (camera.position.x-960+420), camera.position.y+505-247);	
			game.font.setColor(Color.DARK_GRAY);
			game.font.draw(game.batch, whatIsLoading, (camera.position.x-960+418), camera.position.y+505-245);
			
			
			// First loading stage, run on the first unpaused frame since delayTimer starts at 0;
			// every item starts at the world centre (960, 505).
			if(!isLevelAdded && delayTimer<=0) {
				System.out.println("doing the level");
				whatIsLoading = "Loading: there is aboslutely something here. Lets find out what it is";
				//Creating the fire particles
				for(int x=0;x<100;x++) {
					FireParticle firep= torch.obtain();
					firep.rect.x=Global_2.P.x;
					firep.rect.y=Global_2.P.y;
					fireParticles.add(firep);
				}
				System.out.println("down into the depths, *scuse me* here's your sign. Like anyone wouldn't be"
						+ " able to figure that out. Into the tunnel we go");
				//Creating the stuff
				for(int x=0;x<2000;x++) {
					Dirt dirt= tunnel.obtain();
					dirt.rect.x=960;
					dirt.rect.y=505;
					dirts.add(dirt);
				}
				System.out.println("add ruby gems, no, not that rubygems (rails) ;-)");
				// The bound is drawn again on each pass, so the loop stops at the first index not
				// below a fresh draw; it always adds at least 20 and at most 40 rubies, and the
				// other random-count loops below follow the same rule with their own ranges.
				for(int x=0;x<MathUtils.random(20,40);x++) {
					Ruby ruby= rubies.obtain();
					ruby.rect.x=960;
					ruby.rect.y=505;
					rubyGems.add(ruby);
				}
				System.out.println("add ameth amethys a crap uh ... a-meth-yst there got it.");
				for(int x=0;x<MathUtils.random(40,80);x++) {
					Amethyst amethyst= amethysts.obtain();
					amethyst.rect.x=960;
					amethyst.rect.y=505;
					amethystGems.add(amethyst);
				}
				System.out.println("add sapphire gems, blueeee blew blast blueberries?");
				for(int x=0;x<MathUtils.random(40,60);x++) {
					Sapphire sapphire= sapphires.obtain();
					sapphire.rect.x=960;
					sapphire.rect.y=505;
					sapphireGems.add(sapphire);
				}
				System.out.println("add copper metal, like a penny that we lose money to make, much like my mind when I made this game.");
				for(int x=0;x<MathUtils.random(40,120);x++) {
					Copper copper= coppers.obtain();
					copper.rect.x=960;
					copper.rect.y=505;
					copperMetals.add(copper);
				}
				System.out.println("add diamond gems ping ping ping");
				for(int x=0;x<MathUtils.random(4,20);x++) {
					Diamond diamond= diamonds.obtain();
					diamond.rect.x=960;
					diamond.rect.y=505;
					diamondGems.add(diamond);
				}
				System.out.println("add food because we all need it, ships? yeah, the ships too");
				for(int x=0;x<MathUtils.random(40,80);x++) {
					Food food= foods.obtain();
					food.rect.x=960;
					food.rect.y=505;
					foodHealth.add(food);
				}
				System.out.println("add gold because it's so heavy we wont be able to move an inch");
				for(int x=0;x<MathUtils.random(8,32);x++) {
					Gold gold= golds.obtain();
					gold.rect.x=960;
					gold.rect.y=505;
					goldMetals.add(gold);
				}
				System.out.println("add platinum because it's even heavier than gold. Who would be stupid enought to grab this stuff?? *cough* Luffy");
				for(int x=0;x<MathUtils.random(4,8);x++) {
					Platinum platinum= platinums.obtain();
					platinum.rect.x=960;
					platinum.rect.y=505;
					platinumMetals.add(platinum);
				}
				System.out.println("add sliver idiot, it's silver, because it is the best of both worlds in weight and value");
				for(int x=0;x<MathUtils.random(40,80);x++) {
					Silver silver= silvers.obtain();
					silver.rect.x=960;
					silver.rect.y=505;
					silverMetals.add(silver);
				}
				System.out.println("another gem? What on earth man,"
						+ " you had type and create all these things by hand. "
						+ "Just move on we want to play the game already!");
				for(int x=0;x<MathUtils.random(40,110);x++) {
					Topaz topaz= topazs.obtain();
					topaz.rect.x=960;
					topaz.rect.y=505;
					topazGems.add(topaz);
				}
				System.out.println("boom, boom, boom! fireworks!");
				for(int x=0;x<500;x++) {
					Explosion explosion= fireworks.obtain();
					explosion.rect.x=960;
					explosion.rect.y=505;
					explosions.add(explosion);
				}
				System.out.println("down into the dirtTunnel? This one is Chunky");
				for(int x=0;x<1300;x++) {
					DirtChunk dirtChunk = dirtTunnel.obtain();
					dirtChunk.rect.x=960;
					dirtChunk.rect.y=505;
					dirtChunks.add(dirtChunk);
				}
				System.out.println("some dirt? behind, well not really, i mean, well yeah YEAH take the dirt");
				// Marks the stage done and starts the frame delay, so the player stage runs two
				// frames later.
				isLevelAdded=true;
				delayTimer=DTSpd;
			}else if(!isPlayerAdded && delayTimer<=0) {
				System.out.println("doing the Players");
				whatIsLoading = "Loading: Constructing player";
				// Starts at x 480, a quarter of the world width, at the vertical centre 505.
				player = new Player(480,505);
				delayTimer=DTSpd;
				isPlayerAdded=true;
				evilShipLoop=true; //once the player is added it can start adding some evilShips
			}else if(!isEvilShipsAdded && delayTimer<=0) {
				System.out.println("doing the evilShips");
				if(evilShipLoop) {
					if(delayTimer<=0) {
						whatIsLoading = "Loading: we've got other ship(s) looking for treasure!";
						System.out.println("harrr harrr harr harr harrrrrr! Gather up all the crew!");
						// A fresh array of 100 ships, each placed with x from 1650 to 1750 and y
						// from 42 to 814, so they start at the right-hand side.
						evilShips = new Array<EvilShip>();
						for(int x=0;x<100;x++) {
							evilShips.add(new EvilShip(MathUtils.random(1650,1750), MathUtils.random(42, 814)));
							// Only true on the first pass, so it sets the delay once; the flag is
							// set again after the loop.
							if((x+1)==1) {
								isEvilShipsAdded=true;
								delayTimer=DTSpd;
							}
						}
						isEvilShipsAdded=true;
					}
				}
			}
			// Finishing waits for the delay after the ship stage, so gameplay starts two frames
			// after the ships are built.
			if(isEvilShipsAdded && delayTimer<=0) {
				System.out.println("now everything is done");
				isEverythingLoaded=true;
			}
			// The countdown only runs in the loading branch, so a pause freezes loading progress.
			if(delayTimer>0) {
				delayTimer--;
			}
			game.batch.end();
		}else {
			//Start rendering all the things
			
			//Only render store icon if evilShips are all dead
			if(evilShips.size<=0) {
				storeIcon.render(game, camera, delta);
			}
			
			//Render dirt tunnel
			for(int d = 0; d<dirts.size; d++) {
				if(dirts.get(d).isDead==false) {
					dirts.get(d).render(game, camera, delta);
				}
			}
			
			//Render Dirt Chunks
			for(int dc = 0; dc<dirtChunks.size; dc++) {
				if(dirtChunks.get(dc).isDead==false) {
					dirtChunks.get(dc).render(game, camera, delta);
				}
			}
			
			//Renders rubyGems
			for(int d=0;d<rubyGems.size;d++) {
				if(rubyGems.get(d).isDead==false) {
					rubyGems.get(d).render(game, camera, delta);
				}
			}
			
			//Renders amethystGems
			for(int d=0;d<amethystGems.size;d++) {
				if(amethystGems.get(d).isDead==false) {
					amethystGems.get(d).render(game, camera, delta);
				}
			}
			
			//Renders sapphireGems
			for(int d=0;d<sapphireGems.size;d++) {
				if(sapphireGems.get(d).isDead==false) {
					sapphireGems.get(d).render(game, camera, delta);
				}
			}
			
			//Renders copperMetals
			for(int d=0;d<copperMetals.size;d++) {
				if(copperMetals.get(d).isDead==false) {
					copperMetals.get(d).render(game, camera, delta);
				}
			}
			
			//Renders diamondGems
			for(int d=0;d<diamondGems.size;d++) {
				if(diamondGems.get(d).isDead==false) {
					diamondGems.get(d).render(game, camera, delta);
				}
			}
			
			//Renders foodHealth
			for(int d=0;d<foodHealth.size;d++) {
				if(foodHealth.get(d).isDead==false) {
					foodHealth.get(d).render(game, camera, delta);
				}
			}
			
			//Renders goldMetals
			for(int d=0;d<goldMetals.size;d++) {
				if(goldMetals.get(d).isDead==false) {
					goldMetals.get(d).render(game, camera, delta);
				}
			}
			
			//Renders platinumMetals
			for(int d=0;d<platinumMetals.size;d++) {
				if(platinumMetals.get(d).isDead==false) {
					platinumMetals.get(d).render(game, camera, delta);
				}
			}
			
			//Renders silverMetals
			for(int d=0;d<silverMetals.size;d++) {
				if(silverMetals.get(d).isDead==false) {
					silverMetals.get(d).render(game, camera, delta);
				}
			}
			
			//Renders topazGems
			for(int d=0;d<topazGems.size;d++) {
				if(topazGems.get(d).isDead==false) {
					topazGems.get(d).render(game, camera, delta);
				}
			}
			
			//Renders ships and engines, guns, drill
			shipv1.render(game, camera, delta);
			if(engine.isBroken==false) {
				engine.render(game, camera, delta);
			}
			if(drill.isBroken==false) {
				drill.render(game, camera, delta);
			}
			if(gun.isBroken==false) {
				// The gun is given the evil ship list at render time.
				gun.render(game, camera, delta, evilShips);
			}
			
			//Draws the engine fire
			if(engine.isBroken==false) {
				for(int fp=0;fp<fireParticles.size;fp++) {
					if(fireParticles.get(fp).isDead==false) {
						fireParticles.get(fp).render(game, camera, delta, engine);
					}
				}
			}
			
			//Renders player
			game.batch.setColor(player.color);
			game.batch.draw(player.getFrame(delta, camera), player.rect.x-15, player.rect.y-4);
			
			//Render HealthBar Above Ship
			game.font.getData().setScale(1.00f);
			if(shipv1.isBroken==false) {
				// Each health bar sits 10 right of and 50 below its part's rectangle origin and
				// reads current and max health from Global_2.
				game.batch.setColor(shipv1.healthBar.color);
				shipv1.healthBar.render(game, camera, delta, (shipv1.rect.x+10), shipv1.rect.y-50, Global_2.shipv1Health, Global_2.shipv1HealthMax);
			}
			if(engine.isBroken==false) {
				game.batch.setColor(engine.healthBar.color);
				engine.healthBar.render(game, camera, delta, (engine.rect.x+10), engine.rect.y-50, Global_2.engineHealth, Global_2.engineHealthMax);
			}
			if(drill.isBroken==false) {
				game.batch.setColor(drill.healthBar.color);
				drill.healthBar.render(game, camera, delta, (drill.rect.x+10), drill.rect.y-50, Global_2.drillHealth, Global_2.drillHealthMax);
			}
			if(gun.isBroken==false) {
				game.batch.setColor(gun.healthBar.color);
				gun.healthBar.render(game, camera, delta, (gun.rect.x+10), (gun.rect.y-50), Global_2.gunHealth, Global_2.gunHealthMax);
			}
			
			//Rendering evil ships
			for(int d=0;d<evilShips.size;d++) {
				if(evilShips.get(d).isDead==false) {
					game.batch.setColor(evilShips.get(d).color);
					// Each evil ship receives every item array in the fixed order amethyst,
					// copper, diamond, food, gold, platinum, ruby, sapphire, silver, topaz.
					evilShips.get(d).render(game, camera, delta
							, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals, rubyGems, sapphireGems, silverMetals, topazGems);
					
					//Render HealthBar Above Ship
					game.batch.setColor(evilShips.get(d).healthBar.color);
					evilShips.get(d).healthBar.render(game, camera, delta, (evilShips.get(d).rect.x+10), evilShips.get(d).rect.y-50, evilShips.get(d).health, evilShips.get(d).healthMax);
					
					//Render Engines
					game.batch.setColor(evilShips.get(d).enemyEngine.healthBar.color);
					evilShips.get(d).enemyEngine.healthBar.render(game, camera, delta, (evilShips.get(d).enemyEngine.rect.x+10), evilShips.get(d).enemyEngine.rect.y-50, evilShips.get(d).enemyEngine.health, evilShips.get(d).enemyEngine.healthMax);
					evilShips.get(d).enemyEngine.render(game, camera, delta);
					
					//Render Gun
					game.batch.setColor(evilShips.get(d).enemyGun.healthBar.color);
					evilShips.get(d).enemyGun.healthBar.render(game, camera, delta, (evilShips.get(d).enemyGun.rect.x+10), evilShips.get(d).enemyGun.rect.y-50, evilShips.get(d).enemyGun.health, evilShips.get(d).enemyGun.healthMax);
					evilShips.get(d).enemyGun.render(game, camera, delta, shipv1, engine, gun, drill);
					
					// A shot draws its projectile while alive, then its explosion until that
					// finishes; a shot with both dead draws nothing.
					for(int eg=0;eg<evilShips.get(d).enemyGun.balls.size;eg++) {
						if(evilShips.get(d).enemyGun.balls.get(eg).isDead==false) {
							game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).color);
							game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).getFrame(camera, delta), evilShips.get(d).enemyGun.balls.get(eg).rect.x, evilShips.get(d).enemyGun.balls.get(eg).rect.y);
						}else if(evilShips.get(d).enemyGun.balls.get(eg).explosion.isDead==false) {
							game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).explosion.getColor());
							game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).explosion.getFrame(camera, delta), evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.x, evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.y);
						}
					}
				}
			}
			
			//Renders player Balls
			for(int d=0;d<player.balls.size;d++) {
				if(player.balls.get(d).isDead==false) {
					game.batch.setColor(player.balls.get(d).color);
					game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x, player.balls.get(d).rect.y);
					
				}else if(player.balls.get(d).explosion.isDead==false) {
					game.batch.setColor(player.balls.get(d).explosion.getColor());
					game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta), player.balls.get(d).explosion.rect.x, player.balls.get(d).explosion.rect.y);
				}
			}
			
			//Renders Explosions
			for(int d=0;d<explosions.size;d++) {
				if(explosions.get(d).isDead==false) {
					explosions.get(d).render(game, camera, delta);
				}
			}
			
			//Shows gun balls
			for(int d=0; d<gun.balls.size; d++) {
				if(gun.balls.get(d).isDead==false) {
					game.batch.setColor(gun.balls.get(d).color);
					game.batch.draw(gun.balls.get(d).getFrame(camera, delta), gun.balls.get(d).rect.x, gun.balls.get(d).rect.y);
				}else if(gun.balls.get(d).explosion.isDead==false) {
					game.batch.setColor(gun.balls.get(d).explosion.getColor());
					game.batch.draw(gun.balls.get(d).explosion.getFrame(camera, delta), gun.balls.get(d).explosion.rect.x, gun.balls.get(d).explosion.rect.y);
				}
			}
			
			//Points Rendering, + stockpile rendering
			game.font.setColor(Color.WHITE);
			game.batch.setColor(Color.WHITE);
			game.font.getData().setScale(0.7f);
			
			//Amethyst stockpile HUD
			amethystHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y-25);
			game.font.setColor(Color.PURPLE);
			game.font.draw(game.batch, "" + Global_2.p1AmethystStockpile, shipv1.rect.x+34, shipv1.rect.y-14);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "" + Global_2.p1AmethystStockpile, shipv1.rect.x+33, shipv1.rect.y-13);
			
			//Topaz stockpile HUD
			topazHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y-45);
			game.font.setColor(Color.GOLD);
			game.font.draw(game.batch, "" + Global_2.p1TopazStockpile, shipv1.rect.x+34, shipv1.rect.y-34);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "" + Global_2.p1TopazStockpile, shipv1.rect.x+33, shipv1.rect.y-33);
			
			//Sapphire stockpile HUD
			sapphireHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y-65);
			game.font.setColor(Color.BLUE);
			game.font.draw(game.batch, "" + Global_2.p1SapphireStockpile, shipv1.rect.x+34, shipv1.rect.y-54);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "" + Global_2.p1SapphireStockpile, shipv1.rect.x+33, shipv1.rect.y-53);
			
			//Ruby stockpile HUD
			rubyHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y-85);
			game.font.setColor(Color.RED);
			game.font.draw(game.batch, "" + Global_2.p1RubyStockpile, shipv1.rect.x+34, shipv1.rect.y-74);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "" + Global_2.p1RubyStockpile, shipv1.rect.x+33, shipv1.rect.y-73);
			
			//Diamond stockpile HUD
			diamondHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y-105);
			game.font.setColor(Color.CYAN);
			game.font.draw(game.batch, "" + Global_2.p1DiamondStockpile, shipv1.rect.x+34, shipv1.rect.y-94);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "" + Global_2.p1DiamondStockpile, shipv1.rect.x+33, shipv1.rect.y-93);
			
			//Copper stockpile HUD
			copperHUD.render(game, camera, delta, shipv1.rect.x+60, shipv1.rect.y-30);
			game.font.setColor(Color.SALMON);
			game.font.draw(game.batch, "" + Global_2.p1CopperStockpile, shipv1.rect.x+101, shipv1.rect.y-16);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "" + Global_2.p1CopperStockpile, shipv1.rect.x+100, shipv1.rect.y-15);
			
			//Silver stockpile HUD
			silverHUD.render(game, camera, delta, shipv1.rect.x+60, shipv1.rect.y-55);
			game.font.setColor(Color.GRAY);
			game.font.draw(game.batch, "" + Global_2.p1SilverStockpile, shipv1.rect.x+101, shipv1.rect.y-41);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "" + Global_2.p1SilverStockpile, shipv1.rect.x+100, shipv1.rect.y-40);
			
			//Gold stockpile HUD
			goldHUD.render(game, camera, delta, shipv1.rect.x+60, shipv1.rect.y-80);
			game.font.setColor(Color.YELLOW);
			game.font.draw(game.batch, "" + Global_2.p1GoldStockpile, shipv1.rect.x+101, shipv1.rect.y-66);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "" + Global_2.p1GoldStockpile, shipv1.rect.x+100, shipv1.rect.y-65);
			
			//Platinum stockpile HUD
			platinumHUD.render(game, camera, delta, shipv1.rect.x+60, shipv1.rect.y-105);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "" + Global_2.p1PlatinumStockpile, shipv1.rect.x+101, shipv1.rect.y-91);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "" + Global_2.p1PlatinumStockpile, shipv1.rect.x+100, shipv1.rect.y-90);
			
			
			//Draw the HUD
			game.font.getData().setScale(1);
			game.font.setColor(Color.WHITE);
			// Fixed world positions near the top-left corner; they move with the camera during a
			// shake.
			game.font.draw(game.batch, player.p1displayScore, 12, 998);
			game.font.setColor(Color.ORANGE);
			game.font.draw(game.batch, player.p1displayScore, 13, 999);
			
			//Draw some other hud stuff
			//Show how much time until the store can be reached
			game.font.setColor(Color.BROWN);
			// Centred using the window width in pixels but drawn in world units; with a 1920-pixel
			// window it starts at x 660.
			game.font.draw(game.batch, "Digging! Can't get store until: " + ddd.TruckArriveTimer, Gdx.graphics.getWidth()/2-300, 998);
			game.font.setColor(Color.ORANGE);
			game.font.draw(game.batch, "Digging! Can't get store until: " + ddd.TruckArriveTimer, Gdx.graphics.getWidth()/2-300, 999);
			
			game.font.setColor(Color.BROWN);
			game.font.draw(game.batch, "Dig Down Dude!", 1680, 994);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "Dig Down Dude!", 1681, 995);
			
			game.font.setColor(Color.BLACK);
			game.font.getData().setScale(1.00f);
			
			// Ends drawing before the game logic, so collisions and score changes below show on
			// the next frame.
			game.batch.end();
			
			//Start all the sfx
			if(Global_2.IsMusicPaused==false) {
				// Asked every gameplay frame, which also restarts the music after the pause menu
				// if it was stopped.
				levelMusic.play();
			}
			
			//Start collision logic per frame
			
			//Check evilShip related collisions
			checkEvilShipCollisions(evilShips, shipv1);
			
			//Check stuff that can be picked up
			checkAmethystCollisions(amethystGems);
			checkCopperCollisions(copperMetals);
			checkDiamondCollisions(diamondGems);
			checkFoodCollisions(foodHealth);
			checkGoldCollisions(goldMetals);
			checkPlatinumCollisions(platinumMetals);
			checkRubyCollisions(rubyGems);
			checkSapphireCollisions(sapphireGems);
			checkSilverCollisions(silverMetals);
			checkTopazCollisions(topazGems);
			
			//Check player collisions
			checkPlayerShipCollisions();
			
			//Press this to restart the level
			if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
				System.out.println("\r\r\r\r\r\r\r");
				dispose();
				Global_2.resetPlayersStats();
				onlyGoThroughLevelEndOnce=false;//reset boolean, to allow a new allotment of code to be ran
				game.setScreen(new LevelThree(game));
			}
			
			//COLLISIONS WITH MENUS
			//Player dies
			if(player.dead) {
				System.out.println("you are a terrible player. Feel insulted?");
				// The camera is reset to 0,0 before switching, on each screen change below.
				camera.position.y=0;
				camera.position.x=0;
				camera.update();
				dispose();
				game.setScreen(new LoseScreen(game,"You died!? Don't run into their shiPs!"));
			}
			
			//Player loses ship for what ever reason
			if(!player.dead && Global_2.shipv1Health<=0) {
				System.out.println("ppffttt you let your shiP die. looking at those rubies huh?");
				camera.position.y=0;
				camera.position.x=0;
				camera.update();
				dispose();
				game.setScreen(new LoseScreen(game,"you let your shiP be destroyed. This is one of the ways to lose."));
			}
			
			//When you die the scene that shows this is used
			if(Player.health<=0 && isDeadTimer>0) {
				isDeadTimer--;
				if(!Global_2.SetVolumeToZero && !onetime) {
					onetime=true;
					death.play();
				}
				player.isDying=true;
			}
			
			//Checks collision with the store icon
			if(ddd.TruckArriveTimer<=0 && storeIcon.canHit==true && player.isDying==false && Player.health>=0 && onlyGoThroughLevelEndOnce==false) {
				
				//Add score multpliers
				onlyGoThroughLevelEndOnce=true; //only does all this once
				
				// Leftover amethyst, ruby, topaz and sapphire add 1 point each and each diamond
				// adds 2.
				Player.score+=amethystGems.size;
				Player.score+=rubyGems.size;
				Player.score+=topazGems.size;
				
				Player.score+=sapphireGems.size;
				Player.score+=diamondGems.size*2;
				
				// Remaining gem counts are added first, then each remaining metal count times its
				// factor. These are items still on the field, since collected ones were removed
				// from the arrays. Example: a score of 100 with 3 copper left becomes 100 + 6 = 106
				// before the silver step.
				Player.score+=copperMetals.size*2;
				Player.score+=silverMetals.size*4;
				Player.score+=goldMetals.size*6;
				Player.score+=platinumMetals.size*8;
				
				player.updatep1ScoreDisplay();
				// Sets the level to 1 in memory and writes it to the settings, with flush() so it
				// persists.
				Global_2.WhatLevel=1;
				ddd.GameSettings.putInteger("whatLevel", 1);
				ddd.GameSettings.flush();
				if(!Global_2.SetVolumeToZero && playSoundOnce==false) {
					playSoundOnce=true;
					reverseSlide.play();
				}
				camera.position.y=0;
				camera.position.x=0;
				camera.update();
				dispose();
				game.setScreen(new WinScreen(game));
			}
			
			// Counts down once per gameplay frame only, so pausing and loading do not use it up;
			// 2000 frames take about 33 seconds at 60 frames a second.
			if(ddd.TruckArriveTimer>0) {
				ddd.TruckArriveTimer--;
			}
			
			//Run update() to shake things up :)
			update(delta);
		}
	}

	/**
	 * Arms the store icon when the player's ship overlaps it and all evil ships are gone; once
	 * set, this method never clears it.
	 */
	private void checkPlayerShipCollisions() {
		//Checks collision with the store icon
		if(shipv1.rect.overlaps(storeIcon.rect) && evilShips.size<=0) {
			storeIcon.canHit=true;
		}
	}

	/**
	 * Each topaz is first tested against the player's ship, then against every evil ship; the
	 * isDead guard means a topaz the player took, or that an earlier evil ship claimed, is skipped
	 * by the rest.
	 */
	private void checkTopazCollisions(Array<Topaz> topazGems) {
		Iterator<Topaz> iter = topazGems.iterator();
	      while (iter.hasNext()) {
	        Topaz d = iter.next();
	        
	        //Check if player ship collects topaz
	        if (d.rect.overlaps(shipv1.rect)) {
	        	if(Global_2.SetVolumeToZero==false) {
	        		player.playRandomKickSound(6);
	        	}
	        	// Topaz is worth 3 points to the player, and an evil ship taking one subtracts the
	        	// same 3.
	        	Player.score+=3;
	        	Global_2.p1TopazStockpile++;
	        	d.isDead=true;
	        	// removeValue with true compares by reference, so only this exact object leaves
	        	// the array.
	        	topazGems.removeValue(d, true);
	        }
	        
	        //Check if enemy ship collects topaz
	        Iterator<EvilShip> iter2 = evilShips.iterator();
		      while (iter2.hasNext()) {
		      	EvilShip es = iter2.next();
		        if (!d.isDead && es.rect.overlaps(d.rect)) {
		        	if(Global_2.SetVolumeToZero==false) {
		        		player.playRandomKickSound(6);
		        	}
		        	// An enemy pickup costs the player the item's value and adds to that ship's
		        	// own stockpile, which is dropped back onto the field when the ship is
		        	// destroyed.
		        	Player.score-=3;
		        	es.topazStockpile++;
		        	d.isDead=true;
		        	topazGems.removeValue(d, true);
		        	
		        }
	      }
	    }
	}

	/**
	 * Same pickup rule as topaz, with silver worth 8 points either way and counted in the silver
	 * stockpiles.
	 */
	private void checkSilverCollisions(Array<Silver> silverMetals) {
		Iterator<Silver> iter = silverMetals.iterator();
	      while (iter.hasNext()) {
	        Silver d = iter.next();
	        
	        //Check if player ship collects silver
	        if (d.rect.overlaps(shipv1.rect)) {
	        	if(Global_2.SetVolumeToZero==false) {
	        		player.playRandomKickSound(6);
	        	}
	        	Player.score+=8;
	        	Global_2.p1SilverStockpile++;
	        	d.isDead=true;
	        	silverMetals.removeValue(d, true);
	        }
	        
	        //Check if enemy ship collects silver
	        Iterator<EvilShip> iter2 = evilShips.iterator();
		      while (iter2.hasNext()) {
		      	EvilShip es = iter2.next();
		        if (!d.isDead && es.rect.overlaps(d.rect)) {
		        	if(Global_2.SetVolumeToZero==false) {
		        		player.playRandomKickSound(6);
		        	}
		        	Player.score-=8;
		        	es.silverStockpile++;
		        	d.isDead=true;
		        	silverMetals.removeValue(d, true);
		        	
		        }
	      }
	    }
	}

	/**
	 * Same pickup rule, with sapphire worth 6 points either way.
	 */
	private void checkSapphireCollisions(Array<Sapphire> sapphireGems) {
		Iterator<Sapphire> iter = sapphireGems.iterator();
	      while (iter.hasNext()) {
	        Sapphire d = iter.next();
	        
	        //Check if player ship collects sapphire
	        if (d.rect.overlaps(shipv1.rect)) {
	        	if(Global_2.SetVolumeToZero==false) {
	        		player.playRandomKickSound(6);
	        	}
	        	Player.score+=6;
	        	Global_2.p1SapphireStockpile++;
	        	d.isDead=true;
	        	sapphireGems.removeValue(d, true);
	        }
	        
	        //Check if enemy ship collects sapphire
	        Iterator<EvilShip> iter2 = evilShips.iterator();
		      while (iter2.hasNext()) {
		      	EvilShip es = iter2.next();
		        if (!d.isDead && es.rect.overlaps(d.rect)) {
		        	if(Global_2.SetVolumeToZero==false) {
		        		player.playRandomKickSound(6);
		        	}
		        	Player.score-=6;
		        	es.sapphireStockpile++;
		        	d.isDead=true;
		        	sapphireGems.removeValue(d, true);
		        	
		        }
	      }
	    }
	}

	/**
	 * Same pickup rule, with ruby worth 7 points either way.
	 */
	private void checkRubyCollisions(Array<Ruby> rubyGems) {
		Iterator<Ruby> iter = rubyGems.iterator();
	      while (iter.hasNext()) {
	        Ruby d = iter.next();
	        
	        //Check if player ship collects ruby
	        if (d.rect.overlaps(shipv1.rect)) {
	        	if(Global_2.SetVolumeToZero==false) {
	        		player.playRandomKickSound(6);
	        	}
	        	Player.score+=7;
	        	Global_2.p1RubyStockpile++;
	        	d.isDead=true;
	        	rubyGems.removeValue(d, true);
	        }
	        
	        //Check if enemy ship collects ruby
	        Iterator<EvilShip> iter2 = evilShips.iterator();
		      while (iter2.hasNext()) {
		      	EvilShip es = iter2.next();
		        if (!d.isDead && es.rect.overlaps(d.rect)) {
		        	if(Global_2.SetVolumeToZero==false) {
		        		player.playRandomKickSound(6);
		        	}
		        	Player.score-=7;
		        	es.rubyStockpile++;
		        	d.isDead=true;
		        	rubyGems.removeValue(d, true);
		        	
		        }
	      }
	    }
	}

	/**
	 * Same pickup rule, with platinum worth 25, the highest value of any item here.
	 */
	private void checkPlatinumCollisions(Array<Platinum> platinumMetals) {
		Iterator<Platinum> iter = platinumMetals.iterator();
	      while (iter.hasNext()) {
	        Platinum d = iter.next();
	        
	        //Check if player ship collects platinum
	        if (d.rect.overlaps(shipv1.rect)) {
	        	if(Global_2.SetVolumeToZero==false) {
	        		player.playRandomKickSound(6);
	        	}
	        	Player.score+=25;
	        	Global_2.p1PlatinumStockpile++;
	        	d.isDead=true;
	        	platinumMetals.removeValue(d, true);
	        }
	        
	        //Check if enemy ship collects platinum
	        Iterator<EvilShip> iter2 = evilShips.iterator();
		      while (iter2.hasNext()) {
		      	EvilShip es = iter2.next();
		        if (!d.isDead && es.rect.overlaps(d.rect)) {
		        	if(Global_2.SetVolumeToZero==false) {
		        		player.playRandomKickSound(6);
		        	}
		        	Player.score-=25;
		        	es.platinumStockpile++;
		        	d.isDead=true;
		        	platinumMetals.removeValue(d, true);
		        	
		        }
	      }
	    }
	}

	/**
	 * Same pickup rule, with gold worth 15 points either way.
	 */
	private void checkGoldCollisions(Array<Gold> goldMetals) {
		Iterator<Gold> iter = goldMetals.iterator();
	      while (iter.hasNext()) {
	        Gold d = iter.next();
	        
	        //Check if player ship collects gold
	        if (d.rect.overlaps(shipv1.rect)) {
	        	if(Global_2.SetVolumeToZero==false) {
	        		player.playRandomKickSound(6);
	        	}
	        	Player.score+=15;
	        	Global_2.p1GoldStockpile++;
	        	d.isDead=true;
	        	goldMetals.removeValue(d, true);
	        }
	        
	        //Check if enemy ship collects gold
	        Iterator<EvilShip> iter2 = evilShips.iterator();
		      while (iter2.hasNext()) {
		      	EvilShip es = iter2.next();
		        if (!d.isDead && es.rect.overlaps(d.rect)) {
		        	if(Global_2.SetVolumeToZero==false) {
		        		player.playRandomKickSound(6);
		        	}
		        	Player.score-=15;
		        	es.goldStockpile++;
		        	d.isDead=true;
		        	goldMetals.removeValue(d, true);
		        	
		        }
	      }
	    }
	}

	/**
	 * Food adds no stockpile; it is worth 1 point and heals whoever takes it, the player by 30 and
	 * an evil ship by 20.
	 */
	private void checkFoodCollisions(Array<Food> foodHealth) {
		Iterator<Food> iter = foodHealth.iterator();
	      while (iter.hasNext()) {
	        Food d = iter.next();
	        
	        //Check if player ship collects food, so they can regain health
	        if (d.rect.overlaps(shipv1.rect)) {
	        	if(Global_2.SetVolumeToZero==false) {
	        		player.playRandomKickSound(6);
	        	}
	        	Player.score+=1;
	        	// Heals 30, up to max.
	        	if(Player.health<=Player.healthMax) {
	        		Player.health=Player.health+30;
	        	}
	        	// Clamps after the heal; with health 90 and a max of 100, the step above gives 120
	        	// and this brings it back to 100.
	        	if(Player.health>=Player.healthMax) {
	        		Player.health=Player.healthMax;
	        	}
	        	d.isDead=true;
	        	foodHealth.removeValue(d, true);
	        }
	        
	        //Check if enemy ship collects food, so they can regain health
	        Iterator<EvilShip> iter2 = evilShips.iterator();
		      while (iter2.hasNext()) {
		      	EvilShip es = iter2.next();
		        if (!d.isDead && es.rect.overlaps(d.rect)) {
		        	if(Global_2.SetVolumeToZero==false) {
		        		player.playRandomKickSound(6);
		        	}
		        	Player.score-=1;
		        	// Evil ships heal 20 by the same rule, up to healthMax.
		        	if(es.health<=es.healthMax) {
		        		es.health=es.health+20;
		        	}
		        	if(es.health>=es.healthMax) {
		        		es.health=es.healthMax;
		        	}
		        	d.isDead=true;
		        	foodHealth.removeValue(d, true);
		        }
	      }
	    }
	}

	/**
	 * Same pickup rule, with diamond worth 13 points; here the stockpile is counted before the
	 * sound plays.
	 */
	private void checkDiamondCollisions(Array<Diamond> diamondGems) {
		Iterator<Diamond> iter = diamondGems.iterator();
	      while (iter.hasNext()) {
	        Diamond d = iter.next();
	        
	        //Check if player ship collects diamond
	        if (d.rect.overlaps(shipv1.rect)) {
	        	Global_2.p1DiamondStockpile++;
	        	if(Global_2.SetVolumeToZero==false) {
	        		player.playRandomKickSound(6);
	        	}
	        	Player.score+=13;
	        	d.isDead=true;
	        	diamondGems.removeValue(d, true);
	        }
	        
	        //Check if enemy ship collects diamond
	        Iterator<EvilShip> iter2 = evilShips.iterator();
		      while (iter2.hasNext()) {
		      	EvilShip es = iter2.next();
		        if (!d.isDead && es.rect.overlaps(d.rect)) {
			        	if(Global_2.SetVolumeToZero==false) {
			        		player.playRandomKickSound(6);
			        	}
			        	Player.score-=13;
			        	es.diamondStockpile++;
			        	d.isDead=true;
			        	diamondGems.removeValue(d, true);
			        	
			        }
	      }
	    }
	}

	/**
	 * Same pickup rule, with copper worth 1 point either way.
	 */
	private void checkCopperCollisions(Array<Copper> copperMetals) {
		Iterator<Copper> iter = copperMetals.iterator();
	      while (iter.hasNext()) {
	        Copper d = iter.next();
	        
	        //Check if player ship collects copper
	        if (d.rect.overlaps(shipv1.rect)) {
	        	if(Global_2.SetVolumeToZero==false) {
	        		player.playRandomKickSound(6);
	        	}
	        	Player.score+=1;
	        	Global_2.p1CopperStockpile++;
	        	d.isDead=true;
	        	copperMetals.removeValue(d, true);
	        }
	        
	        //Check if enemy ship collects copper
	        Iterator<EvilShip> iter2 = evilShips.iterator();
		      while (iter2.hasNext()) {
		      	EvilShip es = iter2.next();
		        if (!d.isDead && es.rect.overlaps(d.rect)) {
			        	if(Global_2.SetVolumeToZero==false) {
			        		player.playRandomKickSound(6);
			        	}
			        	Player.score-=1;
			        	es.copperStockpile++;
			        	d.isDead=true;
			        	copperMetals.removeValue(d, true);
			        	
			        }
	      }
	    }
	}

	/**
	 * Same pickup rule, with amethyst worth 1 point either way.
	 */
	private void checkAmethystCollisions(Array<Amethyst> amethystGems) {
		Iterator<Amethyst> iter = amethystGems.iterator();
	      while (iter.hasNext()) {
	        Amethyst d = iter.next();
	        
	        //Check if player ship collects amethyst
	        if (d.rect.overlaps(shipv1.rect)) {
	        	if(Global_2.SetVolumeToZero==false) {
	        		player.playRandomKickSound(6);
	        	}
	        	Player.score+=1;
	        	Global_2.p1AmethystStockpile++;
	        	d.isDead=true;
	        	amethystGems.removeValue(d, true);
	        }
	        
	        //Check if enemy ship collects amethyst
	        Iterator<EvilShip> iter2 = evilShips.iterator();
		      while (iter2.hasNext()) {
		      	EvilShip es = iter2.next();
		        if (!d.isDead && es.rect.overlaps(d.rect)) {
		        	if(Global_2.SetVolumeToZero==false) {
		        		player.playRandomKickSound(6);
		        	}
		        	Player.score-=1;
		        	es.amethystStockpile++;
		        	d.isDead=true;
		        	amethystGems.removeValue(d, true);
		        	
		        }
	      }
	    }
	}
	
	/** This checks every frame if the player or any evil player/ship collides **/
    public void checkEvilShipCollisions(Array<EvilShip> evilShips, Shipv1 shipv1) {
	      Iterator<EvilShip> iter = evilShips.iterator();
	      
	      while (iter.hasNext()) {
	        EvilShip d = iter.next();
	        if(d.isDead==false) {
		        //Enemy ship to player collision
		        if (Player.health>0 && d.rect.overlaps(player.rect) && d.canHit==true && !d.isDying) {
		        	//Stop enemy from hitting the player on every frame
		        	d.canHit=false;
		        	
		        	Player.health-=50;
		        	if(Global_2.SetVolumeToZero==false) {
		        		player.playRandomHurtSound(6);
		        	}
		        	Player.score-=2;
		        	if(player.isDying==false && Player.health<=0) {
		        		Player.score-=100;
		        		if(Global_2.SetVolumeToZero==false) {
		        			click.play();
		        		}
		        		player.isDying=true;
		        	}
		        }else if (!d.rect.overlaps(player.rect)) {
		        	d.canHit=true;
		        }
		        
		        //EvilShip bullet collisions with player ship
		        for(Iterator<Ball> iter2 = d.enemyGun.balls.iterator(); iter2.hasNext();) {
		        	Ball b = iter2.next();
		        	
		        	//Balls to shipv1 Collisions
		        	if (Global_2.shipv1Health>0 && b.rect.overlaps(shipv1.rect) && b.canHit==true && !b.isDead) {
		        		//Stop the ball from hitting the shipv1 more than once
		            	b.canHit=false;
		            	b.ballLife=0;
		            	
		            	// Player parts take less damage when more evil ships remain: 30 with one
		            	// or none left, down to 1 with twelve or more.
		            	Global_2.shipv1Health=Global_2.shipv1Health-getDamageBasedOnHowManyShipsThereAre(evilShips);
		            	if(Global_2.SetVolumeToZero==false) {
		            		player.playRandomHurtSound(6);
			        	}
		            	Player.score-=1;
		            	// The isBroken test makes the 100-point penalty and the click happen once,
		            	// on the hit that first takes health to zero or below.
		            	if(shipv1.isBroken==false && Global_2.shipv1Health<=0) {
		            		Player.score-=100;
		            		if(Global_2.SetVolumeToZero==false) {
		            			click.play();
		            		}
		            		shipv1.isBroken=true;
		            	}
		            }
		        	
		        	//Ball to gun Collisions
		        	if (Global_2.gunHealth>0 && b.rect.overlaps(gun.rect) && b.canHit==true && !b.isDead) {
		        		//Stop the ball from hitting the gun more than once
		            	b.canHit=false;
		            	b.ballLife=0;
		            	
		            	Global_2.gunHealth=Global_2.gunHealth-getDamageBasedOnHowManyShipsThereAre(evilShips);
		            	if(Global_2.SetVolumeToZero==false) {
		            		player.playRandomHurtSound(6);
			        	}
		            	Player.score-=1;
		            	if(gun.isBroken==false && Global_2.gunHealth<=0) {
		            		Player.score-=100;
		            		if(Global_2.SetVolumeToZero==false) {
		            			click.play();
		            		}
		            		gun.isBroken=true;
		            	}
		            }
		        	
		        	//Ball to engine collisions
		        	if (Global_2.engineHealth>0 && b.rect.overlaps(engine.rect) && b.canHit==true && !b.isDead) {
		        		//Stop the ball from hitting the engine more than once
		            	b.canHit=false;
		            	b.ballLife=0;
		            	
		            	Global_2.engineHealth=Global_2.engineHealth-getDamageBasedOnHowManyShipsThereAre(evilShips);
		            	if(Global_2.SetVolumeToZero==false) {
			        		player.playRandomHurtSound(6);
			        	}
		            	Player.score-=1;
		            	if(engine.isBroken==false && Global_2.engineHealth<=0) {
		            		Player.score-=100;
		            		if(Global_2.SetVolumeToZero==false) {
		            			click.play();
		            		}
		            		engine.isBroken=true;
		            		// Clears the player's hasEngines flag along with the engine part.
		            		player.hasEngines=false; //Make it so engines cant keep the player flying when broken
		            	}
		            }
		        	
		        	//Ball to drill collisions
		        	if (Global_2.drillHealth>0 && b.rect.overlaps(drill.rect) && b.canHit==true && !b.isDead) {
		        		//Stop the ball from hitting the drill more than once
		            	b.canHit=false;
		            	b.ballLife=0;
		            	
		            	Global_2.drillHealth=Global_2.drillHealth-getDamageBasedOnHowManyShipsThereAre(evilShips);
		            	if(Global_2.SetVolumeToZero==false) {
			        		player.playRandomHurtSound(6);
			        	}
		            	Player.score-=1;
		            	if(drill.isBroken==false && Global_2.drillHealth<=0) {
		            		Player.score-=100;
		            		if(Global_2.SetVolumeToZero==false) {
		            			click.play();
		            		}
		            		drill.isBroken=true;
		            	}
		            }
		        }
		        
		        //Player ship bullet collisions with the enemy ship parts (all of them)
		        for(Iterator<Ball> iter2 = gun.balls.iterator(); iter2.hasNext();) {
		        	Ball b = iter2.next();
		        	
		        	//Enemy Ship Collisions
		        	if (d.health>0 && b.rect.overlaps(d.rect) && b.canHit==true && !b.isDead) {
		        		//Stop the ball from hitting the enemy ship more than once
		            	b.canHit=false;
		            	b.ballLife=0;
		            	
		            	// Enemy damage grows with the number of enemies: 10 with one left, 30 with
		            	// twelve or more, so the 100 ships built at load each take 30 per hit.
		            	d.health=d.health-getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
		            	if(Global_2.SetVolumeToZero==false) {
		            		click.play();
			        	}
		            	Player.score+=1;
		            	if(!d.isDead && d.health<=0) {
		            		Player.score+=100;
		            		if(Global_2.SetVolumeToZero==false) {
		            			click.play();
		            		}
		            		
		            		//Evil ship killed!
		            		d.isDead=true;
		            		
		            		//Explode ship, drop gems!
		            		for(int x=0;x<explosions.size;x++) {
								explosions.get(x).rect.x=d.rect.x+(MathUtils.random(-100f,100f));
								explosions.get(x).rect.y=d.rect.y+(MathUtils.random(-100f,100f));
								explosions.get(x).isDead=false;
								explosions.get(x).isResetAnimation=false;
							}
		            		// The ship's stockpile goes back onto the field as new items at the
		            		// world centre (960, 505), not at the ship's position; a ship that
		            		// took 3 rubies adds 3 rubies to rubyGems.
		            		if(d.amethystStockpile>0) {
				            	for(int x=0;x<d.amethystStockpile;x++) {
									Amethyst amethyst= amethysts.obtain();
									amethyst.rect.x=960;
									amethyst.rect.y=505;
									amethystGems.add(amethyst);
								}
				            }
				            if(d.copperStockpile>0) {
				            	for(int x=0;x<d.copperStockpile;x++) {
									Copper copper= coppers.obtain();
									copper.rect.x=960;
									copper.rect.y=505;
									copperMetals.add(copper);
								}
				            }
				            if(d.diamondStockpile>0) {
				            	for(int x=0;x<d.diamondStockpile;x++) {
									Diamond diamond= diamonds.obtain();
									diamond.rect.x=960;
									diamond.rect.y=505;
									diamondGems.add(diamond);
								}
				            }
				            if(d.goldStockpile>0) {
				            	for(int x=0;x<d.goldStockpile;x++) {
									Gold gold= golds.obtain();
									gold.rect.x=960;
									gold.rect.y=505;
									goldMetals.add(gold);
								}
				            }
				            if(d.platinumStockpile>0) {
				            	for(int x=0;x<d.platinumStockpile;x++) {
									Platinum platinum= platinums.obtain();
									platinum.rect.x=960;
									platinum.rect.y=505;
									platinumMetals.add(platinum);
								}
				            }
				            if(d.rubyStockpile>0) {
				            	for(int x=0;x<d.rubyStockpile;x++) {
									Ruby ruby= rubies.obtain();
									ruby.rect.x=960;
									ruby.rect.y=505;
									rubyGems.add(ruby);
								}
				            }
				            if(d.sapphireStockpile>0) {
				            	for(int x=0;x<d.sapphireStockpile;x++) {
									Sapphire sapphire= sapphires.obtain();
									sapphire.rect.x=960;
									sapphire.rect.y=505;
									sapphireGems.add(sapphire);
								}
				            }
				            if(d.silverStockpile>0) {
				            	for(int x=0;x<d.silverStockpile;x++) {
									Silver silver= silvers.obtain();
									silver.rect.x=960;
									silver.rect.y=505;
									silverMetals.add(silver);
								}
				            }
				            if(d.topazStockpile>0) {
				            	for(int x=0;x<d.topazStockpile;x++) {
									Topaz topaz= topazs.obtain();
									topaz.rect.x=960;
									topaz.rect.y=505;
									topazGems.add(topaz);
								}
				            }
				            
		            		// Removing the ship is what lets the store icon appear once the array
		            		// is empty.
		            		evilShips.removeValue(d, true);
		            	}
		            }
		            
		        	//Enemy Ship Gun Collisions
		        	if (d.enemyGun.health>0 && b.rect.overlaps(d.enemyGun.rect) && b.canHit==true && !b.isDead) {
		        		//Stop the ball from hitting the enemy gun more than once
		            	b.canHit=false;
		            	b.ballLife=0;
		            	
		            	System.out.println("collidng with the gun!");
		            	d.enemyGun.health=d.enemyGun.health-getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
		            	if(Global_2.SetVolumeToZero==false) {
		            		player.playRandomHurtSound(6);
			        	}
		            	Player.score+=1;
		            	if(d.enemyGun.isBroken==false && d.enemyGun.health<=0) {
		            		Player.score+=100;
		            		if(Global_2.SetVolumeToZero==false) {
		            			click.play();
		            		}
		            		d.enemyGun.isBroken=true;
		            	}
		            }
		        	
		        	//Enemy Ship Engines Collisions
		        	if (d.enemyEngine.health>0 && b.rect.overlaps(d.enemyEngine.rect) && b.canHit==true && !b.isDead) {
		        		//Stop the ball from hitting the enemy engine more than once
		            	b.canHit=false;
		            	b.ballLife=0;
		            	
		            	System.out.println("collidng with the engine!");
		            	d.enemyEngine.health=d.enemyEngine.health-getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
		            	if(Global_2.SetVolumeToZero==false) {
		            		player.playRandomHurtSound(6);
			        	}
		            	Player.score+=1;
		            	if(d.enemyEngine.isBroken==false && d.enemyEngine.health<=0) {
		            		Player.score+=100;
		            		if(Global_2.SetVolumeToZero==false) {
		            			click.play();
		            		}
		            		d.enemyEngine.isBroken=true;
		            		// A broken enemy engine also sets the ship's speed to 0.
		            		d.speed=0; //Stop the enemy ship from moving once its engine is broken
		            	}
		            }
		        }
	        }
	      }
    }
	
	/**
	 * Maps how many evil ships remain to the damage one of their shots deals to the player's
	 * parts; more ships means less damage each.
	 */
	private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips) {
		int s = evilShips.size;
		
		if(s<=1) {
			return 30;
		}else if(s==2 || s==3) {
			return 20;
		}else if(s==4 || s==5) {
			return 10;
		}else if(s==6 || s==7) {
			return 5;
		}else if(s==8 || s==9) {
			return 3;
		}else if(s==10 || s==11) {
			return 2;
		}else {
			return 1;
		}
	}
	
	/**
	 * Maps how many evil ships remain to the damage one player shot deals to an enemy part; more
	 * ships means more damage each.
	 */
	private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips) {
		int s = evilShips.size;
		
		if(s<=1) {
			return 10;
		}else if(s==2 || s==3) {
			return 12;
		}else if(s==4 || s==5) {
			return 14;
		}else if(s==6 || s==7) {
			return 16;
		}else if(s==8 || s==9) {
			return 18;
		}else if(s==10 || s==11) {
			return 20;
		}else {
			return 30;
		}
	}
	
	/**
	 * Picks one of six click sounds by a roll from 1 to numberOfSounds, so an argument of 3 only
	 * ever plays click, click2 or click4; a roll above 6 plays nothing.
	 */
	public void playRandomClickSound(int numberOfSounds) {
		int randomSound = MathUtils.random(1, numberOfSounds);
		
		if(Global_2.SetVolumeToZero==false) {
			if(randomSound == 1) {
				click.play();
			}else if(randomSound == 2) {
				click2.play();
			}else if(randomSound == 3) {
				click4.play();
			}else if(randomSound == 4) {
				click5.play();
			}else if(randomSound == 5) {
				click6.play();
			}else if(randomSound == 6) {
				click7.play();
			}
		}
	}

	@Override
	public void dispose() {
		enter.dispose();
		enter2.dispose();
		levelMusic.dispose();
		player.dispose();
		click.dispose();
		click2.dispose();
		click3.dispose();
		click4.dispose();
		click5.dispose();
		click6.dispose();
		click7.dispose();
		boom.dispose();
		death.dispose();
		reverseSlide.dispose();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true centres the camera on the world again, so a resize also clears any shake
		// offset.
		vport.update(width, height, true);
		if(!levelMusic.isPlaying() && Global_2.IsMusicPaused==false) {levelMusic.play();}
	}

	@Override
	public void hide() {
		// Pauses only music that is playing and that the player has not muted through
		// Global_2.IsMusicPaused; pause() below follows the same rule.
		if(levelMusic.isPlaying() && Global_2.IsMusicPaused==false) {levelMusic.pause();}
	}

	@Override
	public void pause() {
		if(levelMusic.isPlaying() && Global_2.IsMusicPaused==false) {levelMusic.pause();}
	}

	@Override
	public void resume() {
		// Restarts the music unless the player paused it, matching resize().
		if(!levelMusic.isPlaying() && Global_2.IsMusicPaused==false) {levelMusic.play();}
	}

}
