/*
 * Runs one playable mining level as a libGDX Screen. The constructor loads audio and builds empty
 * pools, arrays and the player's ship parts. render then creates the level objects over several
 * frames behind a loading caption. After that, each gameplay frame draws everything in one batch
 * pass, runs the collision checks and decides whether to restart, lose or go on to the store.
 * Ship-part health, stockpiles and the pause and volume flags are static Global_2 fields shared
 * with other screens, and score and health are static Player fields. Each of the four screen
 * switches in render calls dispose first.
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

public class LevelTwo implements Screen{
    /**
     * Shared game object. Its batch and font do all the drawing here, and the static ddd fields
     * TruckArriveTimer and GameSettings are read and written during gameplay.
     */
    final ddd game;

    private Music levelMusic;
    private OrthographicCamera camera;
    private Viewport vport;
    private Player player;
    int currentFrame = 1;
    int MAX_FRAMES = 5;
    /**
     * World size in units. The FitViewport keeps this 1920 by 1010 area and scales it to the
     * window. Half of it, 960 by 505, is where every pooled item is placed when it is created or
     * dropped.
     */
    public int sw = 1920;
    public int sh = 1010;
    private Array<EvilShip> evilShips;
    private PausePerson pp;
    private Sound enter;
    private Sound enter2;
    private Sound death;
    /**
     * Frames counted down while Player.health is at or below zero. Each of those frames marks the
     * player as dying, and only the first one plays the death sound.
     */
    private int isDeadTimer = 40;

    /**
     * Stays false until the frame after the last loading stage's delay has run out. Until then
     * render shows only the loading caption and steps through the level, player and enemy stages
     * in that order.
     */
    private boolean isEverythingLoaded;
    /**
     * Caption drawn in two shades during loading. Each stage replaces it.
     */
    private String whatIsLoading = "";
    private int delayTimer; // this is so each thing that is loaded has like a 2 frame delay so people can see what is being loaded.
    private int DTSpd = 2; // DT = delay timer. Lower is faster
    private boolean isLevelAdded;
    private boolean isPlayerAdded;
    private Sound reverseSlide;
    private Sound click;
    private Sound click2;
    private Sound click3;
    private Sound click4;
    private Sound click5;
    private Sound click6;
    private Sound click7;
    private Sound boom;
    /**
     * Raised when the player stage finishes. The enemy stage checks it, so enemies are only built
     * once a Player exists.
     */
    private boolean evilShipLoop;
    private boolean isEvilShipsAdded;
    private Torch torch;
    /**
     * Filled with 100 particles from the torch pool during loading, all starting at Global_2.P
     * like the engine. They are drawn only while the engine is not broken.
     */
    public Array<FireParticle> fireParticles;
    private Tunnel tunnel;
    private Array<Dirt> dirts;
    private DirtTunnel dirtTunnel;
    private Array<DirtChunk> dirtChunks;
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
    private Shipv1 shipv1;
    private Engine engine;
    private Drill drill;
    private Gun gun;
    /**
     * Frames of shake left. update moves the camera randomly while this is positive and otherwise
     * puts it back at cameraInitX and cameraInitY.
     */
    private int cameraShakeTimer;
    /**
     * Rest point for the camera. The constructor sets it and the first render overwrites it with
     * the world centre.
     */
    private float cameraInitX;
    private float cameraInitY;
    /**
     * Lets render set the rest point exactly once, on its first call.
     */
    private boolean isCameraPositionInitialized;
    /**
     * Keeps the death sound to one play, even though the dying block runs for up to 40 frames.
     */
    private boolean onetime;
    private boolean playSoundOnce;
    /**
     * Guards the level-end block so the leftover bonus, the save and the store switch run at most
     * once for this instance.
     */
    private boolean onlyGoThroughLevelEndOnce;

    private AmethystHUD amethystHUD;
    private CopperHUD copperHUD;
    private DiamondHUD diamondHUD;
    private GoldHUD goldHUD;
    private PlatinumHUD platinumHUD;
    private RubyHUD rubyHUD;
    private SapphireHUD sapphireHUD;
    private SilverHUD silverHUD;
    private TopazHUD topazHUD;
    private Fireworks fireworks;
    /**
     * 500 explosions made during loading. When an enemy ship is destroyed, every one of them is
     * moved near that ship and revived, so they fire together as one burst.
     */
    private Array<Explosion> explosions;
    /**
     * Drawn and collidable only after every enemy ship is gone. Its canHit flag is one of the
     * conditions for leaving the level.
     */
    private StoreIcon storeIcon;

    /**
     * Loads the audio and builds empty pools, arrays and the ship parts. The per-item spawning is
     * left to the loading stages in render, which the delay-timer field comment explains.
     */
    public LevelTwo (final ddd game) {
        this.game = game;
        camera = new OrthographicCamera();
        // FitViewport keeps the 1920 by 1010 aspect ratio and letterboxes any leftover window
        // space.
        vport = new FitViewport(sw, sh, camera);

        System.out.println("trying to create all the things!");

        levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/dddGameMusic.ogg"));
        levelMusic.setLooping(true);
        levelMusic.setVolume(1f);

        // Centres the camera on the world: 960 by 505 with the default size.
        camera.position.set(vport.getWorldWidth() / 2, vport.getWorldHeight() / 2, 0);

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
        // pp takes its position from the window size at construction: 210 left of the window
        // centre and 235 below its top. A later resize does not move it here.
        pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210, Gdx.graphics.getHeight() - 235f);
        // enter loads the same click7 file as click7, and enter2 uses click8. The ESC handler
        // plays enter when pausing and enter2 when backing out of a menu.
        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));

        evilShips = new Array<EvilShip>();

        // The truck countdown is static on ddd, so it carries over between screens. Below 1000 it
        // gets 2000 more: 0 becomes 2000 and 999 becomes 2999, while 1000 or more is left alone.
        // It counts down by one per gameplay frame in render.
        if (ddd.TruckArriveTimer < 1000) {
            ddd.TruckArriveTimer += 2_000;
        }

        fireParticles = new Array<FireParticle>();
        torch = new Torch();
        tunnel = new Tunnel();
        dirts = new Array<Dirt>();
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

        // All nine HUD icons start at the origin. render passes their real positions each frame,
        // relative to the ship.
        amethystHUD = new AmethystHUD(0, 0);
        copperHUD = new CopperHUD(0, 0);
        diamondHUD = new DiamondHUD(0, 0);
        goldHUD = new GoldHUD(0, 0);
        platinumHUD = new PlatinumHUD(0, 0);
        rubyHUD = new RubyHUD(0, 0);
        sapphireHUD = new SapphireHUD(0, 0);
        silverHUD = new SilverHUD(0, 0);
        topazHUD = new TopazHUD(0, 0);
        fireworks = new Fireworks();
        explosions = new Array<Explosion>();
        dirtTunnel = new DirtTunnel();
        dirtChunks = new Array<DirtChunk>();

        // The ship and its engine, drill and gun all start at Global_2.P. Their health is kept in
        // Global_2, not in these objects.
        shipv1 = new Shipv1(Global_2.P.x, Global_2.P.y);
        engine = new Engine(Global_2.P.x, Global_2.P.y);
        drill = new Drill(Global_2.P.x, Global_2.P.y);
        gun = new Gun(Global_2.P.x, Global_2.P.y);
        storeIcon = new StoreIcon(400, 400);

        // Provisional rest point. render replaces it with the world centre on its first call.
        cameraInitX = camera.position.x;
        cameraInitY = camera.position.y;
    }

    /**
     * Called once at the end of each gameplay frame, after collisions. It is not called while
     * paused or loading.
     */
    public void update(float dt) {
        if (cameraShakeTimer > 0) {
            UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);
            camera.update();
            cameraShakeTimer--;
        } else {
            camera.position.x = cameraInitX;
            camera.position.y = cameraInitY;
        }
    }

    @Override
    public void show() {
        // The only input processor this screen installs. It handles ESC and key-binding capture,
        // while Q is polled directly in render. Setting it again replaces whatever another screen
        // had installed.
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keyCode) {
                // The ESC branches are tried in order and only the first match runs, so one press
                // backs out one level. Example: paused, in the key-binding menu and capturing a
                // key, the first ESC clears IsSetKey, the second leaves key bindings and the third
                // unpauses. Sounds are skipped when SetVolumeToZero is set.
                if (keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused) {
                    if (!Global_2.SetVolumeToZero) {
                        enter.play(2f);
                    }
                    Global_2.IsPaused = true;
                } else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
                    if (!Global_2.SetVolumeToZero) {
                        enter2.play(2f);
                    }
                    Global_2.IsSetKey = false;
                } else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
                    if (!Global_2.SetVolumeToZero) {
                        enter2.play(2f);
                    }
                    Global_2.IsKeyBindings = false;
                    pp.IsSwitchingToKeyBindings = true;
                } else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused) {
                    if (!Global_2.SetVolumeToZero) {
                        enter2.play(2f);
                    }
                    Global_2.IsPaused = false;
                }

                // Runs after the ESC chain. An ESC that just cleared IsSetKey is therefore not
                // stored as the new binding, while any other key pressed during capture is stored
                // as its keycode.
                if (Global_2.IsSetKey) {
                    Global_2.KeycodeSet = keyCode;
                }

                // Every key press is reported as handled.
                return true;
            }

            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                // Mouse buttons go into the same KeycodeSet slot as keycodes, but only while
                // paused and capturing, so a click can become a binding.
                if (Global_2.IsSetKey && Global_2.IsPaused) {
                    Global_2.KeycodeSet = button;
                }
                return true;
            }
        });
    }

    /**
     * Each frame takes exactly one of three paths: the pause menu, one loading step, or a full
     * gameplay frame. The gameplay path draws everything first, ends the batch, then runs
     * collisions and state changes, so this frame's hits show up on the next frame.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // This second clear sets the visible background to the level's dark brown. The pause path
        // clears once more, to black.
        ScreenUtils.clear(0.07f, 0.02f, 0.01f, 1f);

        // Uses the matrix from the last camera.update. Camera moves later in this frame apply from
        // the next frame on.
        game.batch.setProjectionMatrix(camera.combined);

        // This runs once, on the first render. It sets the rest point to the world centre, and
        // update() returns the camera to that point.
        if (!isCameraPositionInitialized) {
            cameraInitX = (vport.getWorldWidth() * 0.5f);
            cameraInitY = (vport.getWorldHeight() * 0.5f);
            isCameraPositionInitialized = true;
        }

        // The loading and gameplay paths both end the batch themselves before returning.
        game.batch.begin();
        // While paused, nothing in the level is drawn or checked and the truck timer does not
        // count down. The camera is snapped to the world centre for the menu.
        if (Global_2.IsPaused) {
            ScreenUtils.clear(0, 0, 0, 1f);
            camera.position.x = (vport.getWorldWidth() * 0.5f);
            camera.position.y = (vport.getWorldHeight() * 0.5f);
            camera.update();
            // The pause menu gets the music so it can control it, and the camera that was just
            // recentred.
            pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
        } else if (!isEverythingLoaded) {
            // The caption is drawn twice: gray two units right and two down, then dark gray on
            // top, which gives it a shadow. With the camera at the centre, the dark gray text
            // starts at x 418 and y 765.
            game.font.setColor(Color.GRAY);
            game.font.draw(game.batch, whatIsLoading, camera.position.x - (vport.getWorldWidth() / 2) + 420, camera.position.y + (vport.getWorldHeight() / 2) - 247);
            game.font.setColor(Color.DARK_GRAY);
            game.font.draw(game.batch, whatIsLoading, camera.position.x - (vport.getWorldWidth() / 2) + 418, camera.position.y + (vport.getWorldHeight() / 2) - 245);

            // Stage one runs only when delayTimer is zero. It fills every pool-backed array in a
            // single frame, then arms the delay before the player stage.
            if (!isLevelAdded && delayTimer <= 0) {
                System.out.println("doing the level");
                whatIsLoading = "Loading: there is aboslutely something here. Lets find out what it is";
                for (int x = 0; x < 100; x++) {
                    FireParticle firep = torch.obtain();
                    firep.rect.x = Global_2.P.x;
                    firep.rect.y = Global_2.P.y;
                    fireParticles.add(firep);
                }

                System.out.println("down into the depths, *scuse me* here's your sign. Like anyone wouldn't be able to figure that out. Into the tunnel we go");
                // Every item made below is placed at the world centre, 960 by 505.
                for (int x = 0; x < 2_000; x++) {
                    Dirt dirt = tunnel.obtain();
                    dirt.rect.x = (vport.getWorldWidth() / 2);
                    dirt.rect.y = (vport.getWorldHeight() / 2);
                    dirts.add(dirt);
                }

                System.out.println("add ruby gems, no, not that rubygems (rails) ;-)");
                // MathUtils.random is called again on every pass, so the loop stops the first time
                // x reaches a fresh draw. That still gives at least 10 and at most 20 rubies, and
                // each random range below bounds its count the same way.
                for (int x = 0; x < MathUtils.random(10, 20); x++) {
                    Ruby ruby = rubies.obtain();
                    ruby.rect.x = (vport.getWorldWidth() / 2);
                    ruby.rect.y = (vport.getWorldHeight() / 2);
                    rubyGems.add(ruby);
                }

                System.out.println("add ameth amethys a crap uh ... a-meth-yst there got it.");
                for (int x = 0; x < MathUtils.random(20, 40); x++) {
                    Amethyst amethyst = amethysts.obtain();
                    amethyst.rect.x = (vport.getWorldWidth() / 2);
                    amethyst.rect.y = (vport.getWorldHeight() / 2);
                    amethystGems.add(amethyst);
                }

                System.out.println("add sapphire gems, blueeee blew blast blueberries?");
                for (int x = 0; x < MathUtils.random(20, 30); x++) {
                    Sapphire sapphire = sapphires.obtain();
                    sapphire.rect.x = (vport.getWorldWidth() / 2);
                    sapphire.rect.y = (vport.getWorldHeight() / 2);
                    sapphireGems.add(sapphire);
                }

                System.out.println("add copper metal, like a penny that we lose money to make, much like my mind when I made this game.");
                for (int x = 0; x < MathUtils.random(20, 60); x++) {
                    Copper copper = coppers.obtain();
                    copper.rect.x = (vport.getWorldWidth() / 2);
                    copper.rect.y = (vport.getWorldHeight() / 2);
                    copperMetals.add(copper);
                }

                System.out.println("add diamond gems ping ping ping");
                for (int x = 0; x < MathUtils.random(2, 10); x++) {
                    Diamond diamond = diamonds.obtain();
                    diamond.rect.x = (vport.getWorldWidth() / 2);
                    diamond.rect.y = (vport.getWorldHeight() / 2);
                    diamondGems.add(diamond);
                }

                System.out.println("add food because we all need it, ships? yeah, the ships too");
                for (int x = 0; x < MathUtils.random(20, 40); x++) {
                    Food food = foods.obtain();
                    food.rect.x = (vport.getWorldWidth() / 2);
                    food.rect.y = (vport.getWorldHeight() / 2);
                    foodHealth.add(food);
                }

                System.out.println("add gold because it's so heavy we wont be able to move an inch");
                for (int x = 0; x < MathUtils.random(4, 16); x++) {
                    Gold gold = golds.obtain();
                    gold.rect.x = (vport.getWorldWidth() / 2);
                    gold.rect.y = (vport.getWorldHeight() / 2);
                    goldMetals.add(gold);
                }

                System.out.println("add platinum because it's even heavier than gold. Who would be stupid enought to grab this stuff?? *cough* Luffy");
                for (int x = 0; x < MathUtils.random(2, 4); x++) {
                    Platinum platinum = platinums.obtain();
                    platinum.rect.x = (vport.getWorldWidth() / 2);
                    platinum.rect.y = (vport.getWorldHeight() / 2);
                    platinumMetals.add(platinum);
                }

                System.out.println("add sliver idiot, it's silver, because it is the best of both worlds in weight and value");
                for (int x = 0; x < MathUtils.random(20, 40); x++) {
                    Silver silver = silvers.obtain();
                    silver.rect.x = (vport.getWorldWidth() / 2);
                    silver.rect.y = (vport.getWorldHeight() / 2);
                    silverMetals.add(silver);
                }

                System.out.println("another gem? What on earth man, you had type and create all these things by hand. Just move on we want to play the game already!");
                for (int x = 0; x < MathUtils.random(20, 55); x++) {
                    Topaz topaz = topazs.obtain();
                    topaz.rect.x = (vport.getWorldWidth() / 2);
                    topaz.rect.y = (vport.getWorldHeight() / 2);
                    topazGems.add(topaz);
                }

                System.out.println("boom, boom, boom! fireworks!");
                // These explosions are created once here and later reused for every enemy ship
                // that is destroyed.
                for (int x = 0; x < 500; x++) {
                    Explosion explosion = fireworks.obtain();
                    explosion.rect.x = (vport.getWorldWidth() / 2);
                    explosion.rect.y = (vport.getWorldHeight() / 2);
                    explosions.add(explosion);
                }

                System.out.println("down into the dirtTunnel? This one is Chunky");
                for (int x = 0; x < 1_100; x++) {
                    DirtChunk dirtChunk = dirtTunnel.obtain();
                    dirtChunk.rect.x = (vport.getWorldWidth() / 2);
                    dirtChunk.rect.y = (vport.getWorldHeight() / 2);
                    dirtChunks.add(dirtChunk);
                }

                System.out.println("some dirt? behind, well not really, i mean, well yeah YEAH take the dirt");

                // Marks the stage as done and waits DTSpd frames before the player stage.
                isLevelAdded = true;
                delayTimer = DTSpd;
            } else if (!isPlayerAdded && delayTimer <= 0) {
                System.out.println("doing the Players");
                whatIsLoading = "Loading: Constructing player";
                // The player starts at x 480 on the left, at the world's vertical centre of 505.
                player = new Player(480, 505);
                delayTimer = DTSpd;
                isPlayerAdded = true;
                evilShipLoop = true;
            } else if (!isEvilShipsAdded && delayTimer <= 0) {
                System.out.println("doing the evilShips");
                if (evilShipLoop && delayTimer <= 0) {
                    whatIsLoading = "Loading: we've got other ship(s) looking for treasure!";
                    System.out.println("harrr harrr harr harr harrrrrr! Gather up all the crew!");
                    // Replaces the array made in the constructor with 10 new ships at random
                    // positions: x from 1650 to 1750 and y from 42 to 814, on the far side from
                    // the player. The starting count of 10 puts both damage tables at their
                    // 10-or-11 rows.
                    evilShips = new Array<EvilShip>();
                    for (int x = 0; x < 10; x++) {
                        evilShips.add(new EvilShip(MathUtils.random(1_650, 1_750), MathUtils.random(42, 814)));
                        if (x + 1 == 1) {
                            isEvilShipsAdded = true;
                            delayTimer = DTSpd;
                        }
                    }

                    isEvilShipsAdded = true;
                }
            }

            // With DTSpd 2 and a timer starting at zero, the stages run on frames 1, 3 and 5. Each
            // stage sets delayTimer to 2, the decrement below takes it to 1 on the same frame, and
            // the next idle frame takes it to 0. This test comes before the decrement, so it first
            // passes on frame 7, and frame 8 is the first gameplay frame.
            if (isEvilShipsAdded && delayTimer <= 0) {
                System.out.println("now everything is done");
                isEverythingLoaded = true;
            }

            if (delayTimer > 0) {
                delayTimer--;
            }
            // The loading path ends the batch here; the gameplay path ends it after the HUD.
            this.game.batch.end();
        } else {
            // The store icon appears only once no enemy ships remain, the same condition
            // checkPlayerShipCollisions needs to arm it.
            if (evilShips.size <= 0) {
                storeIcon.render(game, camera, delta);
            }

            // Draw order sets layering: later draws sit on top. Dirt and dirt chunks flagged
            // isDead are skipped but never removed here, while collected items are taken out of
            // their arrays by the collision checks.
            for (int d = 0; d < dirts.size; d++) {
                if (!dirts.get(d).isDead) {
                    dirts.get(d).render(game, camera, delta);
                }
            }

            for (int dc = 0; dc < dirtChunks.size; dc++) {
                if (!dirtChunks.get(dc).isDead) {
                    dirtChunks.get(dc).render(game, camera, delta);
                }
            }

            for (int d = 0; d < rubyGems.size; d++) {
                if (!rubyGems.get(d).isDead) {
                    rubyGems.get(d).render(game, camera, delta);
                }
            }

            for (int d = 0; d < amethystGems.size; d++) {
                if (!amethystGems.get(d).isDead) {
                    amethystGems.get(d).render(game, camera, delta);
                }
            }

            for (int d = 0; d < sapphireGems.size; d++) {
                if (!sapphireGems.get(d).isDead) {
                    sapphireGems.get(d).render(game, camera, delta);
                }
            }

            for (int d = 0; d < copperMetals.size; d++) {
                if (!copperMetals.get(d).isDead) {
                    copperMetals.get(d).render(game, camera, delta);
                }
            }

            for (int d = 0; d < diamondGems.size; d++) {
                if (!diamondGems.get(d).isDead) {
                    diamondGems.get(d).render(game, camera, delta);
                }
            }

            for (int d = 0; d < foodHealth.size; d++) {
                if (!foodHealth.get(d).isDead) {
                    foodHealth.get(d).render(game, camera, delta);
                }
            }

            for (int d = 0; d < goldMetals.size; d++) {
                if (!goldMetals.get(d).isDead) {
                    goldMetals.get(d).render(game, camera, delta);
                }
            }

            for (int d = 0; d < platinumMetals.size; d++) {
                if (!platinumMetals.get(d).isDead) {
                    platinumMetals.get(d).render(game, camera, delta);
                }
            }

            for (int d = 0; d < silverMetals.size; d++) {
                if (!silverMetals.get(d).isDead) {
                    silverMetals.get(d).render(game, camera, delta);
                }
            }

            for (int d = 0; d < topazGems.size; d++) {
                if (!topazGems.get(d).isDead) {
                    topazGems.get(d).render(game, camera, delta);
                }
            }

            // The ship hull is drawn even when broken. Broken parts and their health bars are
            // hidden instead.
            shipv1.render(game, camera, delta);
            if (!engine.isBroken) {
                engine.render(game, camera, delta);
            }

            if (!drill.isBroken) {
                drill.render(game, camera, delta);
            }

            if (!gun.isBroken) {
                gun.render(game, camera, delta, evilShips);
            }

            // The engine flames depend on the engine. Once it is broken, the particles are neither
            // drawn nor handed the engine.
            if (!engine.isBroken) {
                for (int fp = 0; fp < fireParticles.size; fp++) {
                    if (!fireParticles.get(fp).isDead) {
                        fireParticles.get(fp).render(game, camera, delta, engine);
                    }
                }
            }

            // The sprite is drawn 15 units left of and 4 below player.rect, so the image is offset
            // from the collision box by that much.
            game.batch.setColor(player.color);
            game.batch.draw(player.getFrame(delta, camera), player.rect.x - 15, player.rect.y - 4);

            // Resets the font scale and sets the batch colour before each bar, because the HUD
            // further down changes both.
            this.game.font.getData().setScale(1f);
            if (!shipv1.isBroken) {
                this.game.batch.setColor(shipv1.healthBar.color);
                // Each health bar sits 10 right of and 50 below its part, and takes its values
                // from the Global_2 health pairs.
                shipv1.healthBar.render(game, camera, delta, shipv1.rect.x + 10, shipv1.rect.y - 50, Global_2.shipv1Health, Global_2.shipv1HealthMax);
            }

            if (!engine.isBroken) {
                this.game.batch.setColor(engine.healthBar.color);
                engine.healthBar.render(game, camera, delta, engine.rect.x + 10, engine.rect.y - 50, Global_2.engineHealth, Global_2.engineHealthMax);
            }

            if (!drill.isBroken) {
                this.game.batch.setColor(drill.healthBar.color);
                drill.healthBar.render(game, camera, delta, drill.rect.x + 10, drill.rect.y - 50, Global_2.drillHealth, Global_2.drillHealthMax);
            }

            if (!gun.isBroken) {
                this.game.batch.setColor(gun.healthBar.color);
                gun.healthBar.render(game, camera, delta, gun.rect.x + 10, gun.rect.y - 50, Global_2.gunHealth, Global_2.gunHealthMax);
            }

            // For each living enemy this draws the hull, its bar, the engine with its bar, the gun
            // with its bar, and then its balls. The enemy gun is handed the player's four parts.
            for (int d = 0; d < evilShips.size; d++) {
                if (!evilShips.get(d).isDead) {
                    this.game.batch.setColor(evilShips.get(d).color);
                    evilShips.get(d).render(game, camera, delta, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals,
                        rubyGems, sapphireGems, silverMetals, topazGems);

                    this.game.batch.setColor(evilShips.get(d).healthBar.color);
                    evilShips.get(d).healthBar.render(game, camera, delta, evilShips.get(d).rect.x + 10, evilShips.get(d).rect.y - 50, evilShips.get(d).health, evilShips.get(d).healthMax);

                    this.game.batch.setColor(evilShips.get(d).enemyEngine.healthBar.color);
                    evilShips.get(d).enemyEngine.healthBar.render(game, camera, delta, evilShips.get(d).enemyEngine.rect.x + 10, evilShips.get(d).enemyEngine.rect.y - 50, evilShips.get(d).enemyEngine.health, evilShips.get(d).enemyEngine.healthMax);
                    evilShips.get(d).enemyEngine.render(game, camera, delta);

                    this.game.batch.setColor(evilShips.get(d).enemyGun.healthBar.color);
                    evilShips.get(d).enemyGun.healthBar.render(game, camera, delta, evilShips.get(d).enemyGun.rect.x + 10, evilShips.get(d).enemyGun.rect.y - 50, evilShips.get(d).enemyGun.health, evilShips.get(d).enemyGun.healthMax);
                    evilShips.get(d).enemyGun.render(game, camera, delta, shipv1, engine, gun, drill);

                    // A ball whose isDead is set stays in its array while its explosion plays.
                    // Once both are dead, the entry is drawn no more.
                    for (int eg = 0; eg < evilShips.get(d).enemyGun.balls.size; eg++) {
                        if (!evilShips.get(d).enemyGun.balls.get(eg).isDead) {
                            this.game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).color);
                            this.game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).getFrame(camera, delta), evilShips.get(d).enemyGun.balls.get(eg).rect.x, evilShips.get(d).enemyGun.balls.get(eg).rect.y);
                        } else if (!evilShips.get(d).enemyGun.balls.get(eg).explosion.isDead) {
                            this.game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).explosion.getColor());
                            this.game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).explosion.getFrame(camera, delta), evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.x, evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.y);
                        }
                    }
                }
            }

            // Player balls use the same live-ball-then-explosion pattern as the enemy balls.
            for (int d = 0; d < player.balls.size; d++) {
                if (!player.balls.get(d).isDead) {
                    this.game.batch.setColor(player.balls.get(d).color);
                    this.game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x, player.balls.get(d).rect.y);
                } else if (!player.balls.get(d).explosion.isDead) {
                    this.game.batch.setColor(player.balls.get(d).explosion.getColor());
                    this.game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta), player.balls.get(d).explosion.rect.x, player.balls.get(d).explosion.rect.y);
                }
            }

            for (int d = 0; d < explosions.size; d++) {
                if (!explosions.get(d).isDead) {
                    explosions.get(d).render(game, camera, delta);
                }
            }

            // Balls from the ship's gun use the same pattern; checkEvilShipCollisions tests them
            // against enemy ships.
            for (int d = 0; d < gun.balls.size; d++) {
                if (!gun.balls.get(d).isDead) {
                    this.game.batch.setColor(gun.balls.get(d).color);
                    this.game.batch.draw(gun.balls.get(d).getFrame(camera, delta), gun.balls.get(d).rect.x, gun.balls.get(d).rect.y);
                } else if (!gun.balls.get(d).explosion.isDead) {
                    this.game.batch.setColor(gun.balls.get(d).explosion.getColor());
                    this.game.batch.draw(gun.balls.get(d).explosion.getFrame(camera, delta), gun.balls.get(d).explosion.rect.x, gun.balls.get(d).explosion.rect.y);
                }
            }

            // HUD icons sit in two columns under the ship. Gems are on the left, 20 units apart
            // from 25 below. Metals are on the right, 60 across and 25 apart from 30 below. Each
            // count is drawn in its colour one unit right and one down, then in white on top.
            this.game.font.setColor(Color.WHITE);
            this.game.batch.setColor(Color.WHITE);
            this.game.font.getData().setScale(0.7f);
            amethystHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y - 25);
            this.game.font.setColor(Color.PURPLE);
            this.game.font.draw(game.batch, "" + Global_2.p1AmethystStockpile, shipv1.rect.x + 34, shipv1.rect.y - 14);
            this.game.font.setColor(Color.WHITE);
            this.game.font.draw(game.batch, "" + Global_2.p1AmethystStockpile, shipv1.rect.x + 33, shipv1.rect.y - 13);

            topazHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y - 45);
            this.game.font.setColor(Color.GOLD);
            this.game.font.draw(game.batch, "" + Global_2.p1TopazStockpile, shipv1.rect.x + 34, shipv1.rect.y - 34);
            this.game.font.setColor(Color.WHITE);
            this.game.font.draw(game.batch, "" + Global_2.p1TopazStockpile, shipv1.rect.x + 33, shipv1.rect.y - 33);

            sapphireHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y - 65);
            this.game.font.setColor(Color.BLUE);
            this.game.font.draw(game.batch, "" + Global_2.p1SapphireStockpile, shipv1.rect.x + 34, shipv1.rect.y - 54);
            this.game.font.setColor(Color.WHITE);
            this.game.font.draw(game.batch, "" + Global_2.p1SapphireStockpile, shipv1.rect.x + 33, shipv1.rect.y - 53);

            rubyHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y - 85);
            this.game.font.setColor(Color.RED);
            this.game.font.draw(game.batch, "" + Global_2.p1RubyStockpile, shipv1.rect.x + 34, shipv1.rect.y - 74);
            this.game.font.setColor(Color.WHITE);
            this.game.font.draw(game.batch, "" + Global_2.p1RubyStockpile, shipv1.rect.x + 33, shipv1.rect.y - 73);

            diamondHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y - 105);
            this.game.font.setColor(Color.CYAN);
            this.game.font.draw(game.batch, "" + Global_2.p1DiamondStockpile, shipv1.rect.x + 34, shipv1.rect.y - 94);
            this.game.font.setColor(Color.WHITE);
            this.game.font.draw(game.batch, "" + Global_2.p1DiamondStockpile, shipv1.rect.x + 33, shipv1.rect.y - 93);

            copperHUD.render(game, camera, delta, shipv1.rect.x + 60, shipv1.rect.y - 30);
            this.game.font.setColor(Color.SALMON); // COPPER IS SALMON MAN
            this.game.font.draw(game.batch, "" + Global_2.p1CopperStockpile, shipv1.rect.x + 101, shipv1.rect.y - 16);
            this.game.font.setColor(Color.WHITE);
            this.game.font.draw(game.batch, "" + Global_2.p1CopperStockpile, shipv1.rect.x + 100, shipv1.rect.y - 15);

            silverHUD.render(game, camera, delta, shipv1.rect.x + 60, shipv1.rect.y - 55);
            this.game.font.setColor(Color.GRAY);
            this.game.font.draw(game.batch, "" + Global_2.p1SilverStockpile, shipv1.rect.x + 101, shipv1.rect.y - 41);
            this.game.font.setColor(Color.WHITE);
            this.game.font.draw(game.batch, "" + Global_2.p1SilverStockpile, shipv1.rect.x + 100, shipv1.rect.y - 40);

            goldHUD.render(game, camera, delta, shipv1.rect.x + 60, shipv1.rect.y - 80);
            this.game.font.setColor(Color.YELLOW);
            this.game.font.draw(game.batch, "" + Global_2.p1GoldStockpile, shipv1.rect.x + 101, shipv1.rect.y - 66);
            this.game.font.setColor(Color.WHITE);
            this.game.font.draw(game.batch, "" + Global_2.p1GoldStockpile, shipv1.rect.x + 100, shipv1.rect.y - 65);

            platinumHUD.render(game, camera, delta, shipv1.rect.x + 60, shipv1.rect.y - 105);
            this.game.font.setColor(Color.WHITE);
            this.game.font.draw(game.batch, "" + Global_2.p1PlatinumStockpile, shipv1.rect.x + 101, shipv1.rect.y - 91);
            this.game.font.setColor(Color.WHITE);
            this.game.font.draw(game.batch, "" + Global_2.p1PlatinumStockpile, shipv1.rect.x + 100, shipv1.rect.y - 90);

            this.game.font.getData().setScale(1f);
            this.game.font.setColor(Color.WHITE);
            // The score is drawn white first, then orange one unit up and right on top, so the
            // white shows as an edge below and left.
            this.game.font.draw(game.batch, player.p1displayScore, 12, 998);
            this.game.font.setColor(Color.ORANGE);
            this.game.font.draw(game.batch, player.p1displayScore, 13, 999);

            this.game.font.setColor(Color.BROWN);
            // The number is the gameplay frames left on the truck timer. Its x comes from the
            // window width while drawing is in world units, so with a 1920-wide window the text
            // starts at 660.
            this.game.font.draw(game.batch, "Digging! Can't get store until: " + ddd.TruckArriveTimer, Gdx.graphics.getWidth() / 2 - 300, 998);
            this.game.font.setColor(Color.ORANGE);
            this.game.font.draw(game.batch, "Digging! Can't get store until: " + ddd.TruckArriveTimer, Gdx.graphics.getWidth() / 2 - 300, 999);

            this.game.font.setColor(Color.BROWN);
            this.game.font.draw(game.batch, "Dig Down Dude!", 1_680, 994);
            this.game.font.setColor(Color.WHITE);
            this.game.font.draw(game.batch, "Dig Down Dude!", 1_681, 995);

            this.game.font.setColor(Color.BLACK);
            this.game.font.getData().setScale(1f);
            // The batch is ended before the collisions and screen switches below, so dispose and
            // setScreen never run between begin and end.
            this.game.batch.end();

            // Music.play is called every gameplay frame. It leaves music that is already playing
            // alone and starts it again after hide or pause stopped it.
            if (!Global_2.IsMusicPaused) {
                levelMusic.play();
            }
            // Enemy collisions run first. Items dropped by a ship destroyed this frame are already
            // in their arrays when the item checks run just after.
            checkEvilShipCollisions(evilShips, shipv1);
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
            checkPlayerShipCollisions();

            // Q restarts the level with a new LevelTwo. The constructor's rule adds 2000 to the
            // truck timer only if it has dropped below 1000.
            if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
                System.out.println("\r\r\r\r\r\r\r");
                dispose();
                Global_2.resetPlayersStats();
                onlyGoThroughLevelEndOnce = false;
                game.setScreen(new LevelTwo(game));
            }

            if (player.dead) {
                System.out.println("you are a terrible player. Feel insulted?");
                // Each exit moves the camera to the origin and updates it before disposing and
                // switching screens.
                camera.position.y = 0;
                camera.position.x = 0;
                camera.update();
                dispose();
                game.setScreen(new LoseScreen(game, "You died!? Don't run into their shiPs!"));
            }

            // The !player.dead test stops both lose screens from being set in one frame when the
            // player and the ship die together.
            if (!player.dead && Global_2.shipv1Health <= 0) {
                System.out.println("ppffttt you let your shiP die. looking at those rubies huh?");
                camera.position.y = 0;
                camera.position.x = 0;
                camera.update();
                dispose();
                game.setScreen(new LoseScreen(game, "you let your shiP be destroyed. This is one of the ways to lose."));
            }

            // Runs while health is at or below zero and frames remain, which is at most 40 frames.
            // The sound plays on the first of them only, and isDying stays raised so the level-end
            // block cannot start.
            if (Player.health <= 0 && isDeadTimer > 0) {
                isDeadTimer--;
                if (!Global_2.SetVolumeToZero && !onetime) {
                    onetime = true;
                    death.play();
                }
                player.isDying = true;
            }

            // All conditions must hold together: the truck timer is at zero, the store icon was
            // armed by the ship touching it after every enemy ship was gone, the player is not
            // dying, health is not negative, and the block has not run before.
            if (ddd.TruckArriveTimer <= 0 && storeIcon.canHit && !player.isDying && Player.health >= 0 && !onlyGoThroughLevelEndOnce) {
                onlyGoThroughLevelEndOnce = true;
                // These counts are the items still lying in the level, because collected ones were
                // removed from the arrays. Each line adds its count times its weight. Example:
                // score 100 with 5 amethyst and 1 diamond gives 107. Then 3 copper (+6) gives 113,
                // 2 silver (+8) gives 121, 1 gold (+6) gives 127 and 1 platinum (+8) gives 135.
                Player.score += amethystGems.size;
                Player.score += rubyGems.size;
                Player.score += topazGems.size;
                Player.score += sapphireGems.size;
                Player.score += (diamondGems.size * 2);
                Player.score += (copperMetals.size * 2);
                Player.score += (silverMetals.size * 4);
                Player.score += (goldMetals.size * 6);
                Player.score += (platinumMetals.size * 8);
                player.updatep1ScoreDisplay();
                // Saves the level index as 1 both in Global_2 and in GameSettings. flush commits
                // the stored value.
                Global_2.WhatLevel = 1;
                ddd.GameSettings.putInteger("whatLevel", 1);
                ddd.GameSettings.flush();
                if (!Global_2.SetVolumeToZero && !playSoundOnce) {
                    playSoundOnce = true;
                    reverseSlide.play();
                }
                camera.position.y = 0;
                camera.position.x = 0;
                camera.update();
                dispose();
                game.setScreen(new Store2(game));
            }

            // Counts down once per gameplay frame and stops at zero. At 60 frames a second, 2000
            // lasts about 33 seconds.
            if (ddd.TruckArriveTimer > 0) {
                ddd.TruckArriveTimer--;
            }

            // Runs last, so any camera shake or snap back applies from the next frame's
            // projection.
            update(delta);
        }
    }

    /**
     * Arms the store icon once the ship overlaps it with no enemy ships left. Nothing in this
     * method sets canHit back to false, so moving off the icon keeps it armed.
     */
    private void checkPlayerShipCollisions() {
        if (shipv1.rect.overlaps(storeIcon.rect) && evilShips.size <= 0) {
            storeIcon.canHit = true;
        }
    }

    /**
     * Every item check below follows the same pattern, with its own score value. The player's ship
     * is tested first. Each living enemy ship is then tested against the same item, and an enemy
     * pickup costs the player the same amount the player would have gained.
     */
    private void checkTopazCollisions(Array<Topaz> topazGems) {
        Iterator<Topaz> iter = topazGems.iterator();
        while (iter.hasNext()) {
            Topaz d = iter.next();

            // The ship's pickup marks d as dead first, so the enemy loop's !d.isDead test skips
            // it. An item touching both goes to the player only.
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }

                // A topaz is worth 3: +3 when the ship takes it and -3 when an enemy does.
                Player.score += 3;
                Global_2.p1TopazStockpile++;
                d.isDead = true;
                // With true, removeValue matches by identity, so only this object is removed, even
                // if another item would compare equal.
                topazGems.removeValue(d, true);
            }

            // checks to see if enemy ship hits a gem.
            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();

                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }

                    Player.score -= 3;
                    es.topazStockpile++;
                    d.isDead = true;
                    topazGems.removeValue(d, true);
                }
            }
        }
    }

    /**
     * Silver is worth 8 each way. In the level-end bonus it counts 4 for each piece left lying.
     */
    private void checkSilverCollisions(Array<Silver> silverMetals) {
        Iterator<Silver> iter = silverMetals.iterator();
        while (iter.hasNext()) {
            Silver d = iter.next();
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }

                Player.score += 8;
                Global_2.p1SilverStockpile++;
                d.isDead = true;
                silverMetals.removeValue(d, true);
            }

            // checks to see if enemy ship hits a gem.
            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();
                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }

                    Player.score -= 8;
                    es.silverStockpile++;
                    d.isDead = true;
                    silverMetals.removeValue(d, true);
                }
            }
        }
    }

    /**
     * A sapphire is worth 6 each way, and one left lying adds 1 at level end.
     */
    private void checkSapphireCollisions(Array<Sapphire> sapphireGems) {
        Iterator<Sapphire> iter = sapphireGems.iterator();
        while (iter.hasNext()) {
            Sapphire d = iter.next();
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }

                Player.score += 6;
                Global_2.p1SapphireStockpile++;
                d.isDead = true;
                sapphireGems.removeValue(d, true);
            }

            // checks to see if enemy ship hits a gem.
            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();

                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }

                    Player.score -= 6;
                    es.sapphireStockpile++;
                    d.isDead = true;
                    sapphireGems.removeValue(d, true);
                }
            }
        }
    }

    /**
     * A ruby is worth 7 each way, and one left lying adds 1 at level end.
     */
    private void checkRubyCollisions(Array<Ruby> rubyGems) {
        Iterator<Ruby> iter = rubyGems.iterator();
        while (iter.hasNext()) {
            Ruby d = iter.next();
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }

                Player.score += 7;
                Global_2.p1RubyStockpile++;
                d.isDead = true;
                rubyGems.removeValue(d, true);
            }

            // checks to see if enemy ship hits a gem.
            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();

                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }

                    Player.score -= 7;
                    es.rubyStockpile++;
                    d.isDead = true;
                    rubyGems.removeValue(d, true);
                }
            }
        }
    }

    /**
     * Platinum has the largest value, 25 each way, and one left lying adds 8 at level end.
     */
    private void checkPlatinumCollisions(Array<Platinum> platinumMetals) {
        Iterator<Platinum> iter = platinumMetals.iterator();
        while (iter.hasNext()) {
            Platinum d = iter.next();
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }

                Player.score += 25;
                Global_2.p1PlatinumStockpile++;
                d.isDead = true;
                platinumMetals.removeValue(d, true);
            }

            // checks to see if enemy ship hits a gem.
            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();

                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }

                    Player.score -= 25;
                    es.platinumStockpile++;
                    d.isDead = true;
                    platinumMetals.removeValue(d, true);
                }
            }
        }
    }

    /**
     * Gold is worth 15 each way, and one left lying adds 6 at level end.
     */
    private void checkGoldCollisions(Array<Gold> goldMetals) {
        Iterator<Gold> iter = goldMetals.iterator();
        while (iter.hasNext()) {
            Gold d = iter.next();
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }

                Player.score += 15;
                Global_2.p1GoldStockpile++;
                d.isDead = true;
                goldMetals.removeValue(d, true);
            }

            // checks to see if enemy ship hits a gem.
            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();

                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }

                    Player.score -= 15;
                    es.goldStockpile++;
                    d.isDead = true;
                    goldMetals.removeValue(d, true);
                }
            }
        }
    }

    /**
     * Food scores only 1 each way, but also heals whichever side takes it.
     */
    private void checkFoodCollisions(Array<Food> foodHealth) {
        Iterator<Food> iter = foodHealth.iterator();
        while (iter.hasNext()) {
            Food d = iter.next();
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }

                Player.score += 1;
                // Food adds 30 up to healthMax.
                if (Player.health <= Player.healthMax) {
                    Player.health += 30;
                }
                // Example with healthMax 100: health 85 becomes 115 and is clamped to 100. Health
                // at exactly 100 still passes the first test, rises to 130 and is clamped back.
                if (Player.health >= Player.healthMax) {
                    Player.health = Player.healthMax;
                }
                d.isDead = true;
                foodHealth.removeValue(d, true);
            }

            // checks to see if enemy ship hits a gem.
            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();

                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }

                    Player.score -= 1;
                    // Enemy ships follow the same rule with 20.
                    if (es.health <= es.healthMax) {
                        es.health += 20;
                    }
                    // Example with healthMax 100: an enemy at 90 goes to 110 and is clamped to
                    // 100.
                    if (es.health >= es.healthMax) {
                        es.health = es.healthMax;
                    }
                    d.isDead = true;
                    foodHealth.removeValue(d, true);
                }
            }
        }
    }

    /**
     * A diamond is worth 13 each way, and one left lying adds 2 at level end.
     */
    private void checkDiamondCollisions(Array<Diamond> diamondGems) {
        Iterator<Diamond> iter = diamondGems.iterator();
        while (iter.hasNext()) {
            Diamond d = iter.next();
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }

                Player.score += 13;
                Global_2.p1DiamondStockpile++;
                d.isDead = true;
                diamondGems.removeValue(d, true);
            }

            // checks to see if enemy ship hits a gem.
            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();

                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }

                    Player.score -= 13;
                    es.diamondStockpile++;
                    d.isDead = true;
                    diamondGems.removeValue(d, true);
                }
            }
        }
    }

    /**
     * Copper is worth 1 each way, and one left lying adds 2 at level end.
     */
    private void checkCopperCollisions(Array<Copper> copperMetals) {
        Iterator<Copper> iter = copperMetals.iterator();
        while (iter.hasNext()) {
            Copper d = iter.next();
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }

                Player.score += 1;
                Global_2.p1CopperStockpile++;
                d.isDead = true;
                copperMetals.removeValue(d, true);
            }

            // checks to see if enemy ship hits a gem.
            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();

                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }

                    Player.score -= 1;
                    es.copperStockpile++;
                    d.isDead = true;
                    copperMetals.removeValue(d, true);
                }
            }
        }
    }

    /**
     * An amethyst is worth 1 each way, and one left lying adds 1 at level end.
     */
    private void checkAmethystCollisions(Array<Amethyst> amethystGems) {
        Iterator<Amethyst> iter = amethystGems.iterator();
        while (iter.hasNext()) {
            Amethyst d = iter.next();
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }

                Player.score += 1;
                Global_2.p1AmethystStockpile++;
                d.isDead = true;
                amethystGems.removeValue(d, true);
            }

            // checks to see if enemy ship hits a gem.
            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();

                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }

                    Player.score -= 1;
                    es.amethystStockpile++;
                    d.isDead = true;
                    amethystGems.removeValue(d, true);
                }
            }
        }
    }

    /**
     * For each living enemy ship this runs three checks in order: hull contact with the player,
     * each enemy ball against the ship and its three parts, and each ball from the ship's gun
     * against the enemy hull, gun and engine. A destroyed enemy is removed at once, and the damage
     * tables read the new ship count on the next hit.
     */
    public void checkEvilShipCollisions(Array<EvilShip> evilShips, Shipv1 shipv1) {
        Iterator<EvilShip> iter = evilShips.iterator();
        while (iter.hasNext()) {
            EvilShip d = iter.next();

            if (!d.isDead) {
                // canHit turns back to true on a frame where the ships no longer overlap, so a
                // ship resting on the player deals its 50 damage once.
                if (Player.health > 0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying) { // checks to see if enemy ships collide with player.
                    d.canHit = false;
                    Player.health -= 50;
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomHurtSound(6);
                    }
                    Player.score -= 2;
                    // The extra -100 is paid once, because isDying is raised in the same step and
                    // is part of this test.
                    if (!player.isDying && Player.health <= 0) {
                        Player.score -= 100;
                        if (!Global_2.SetVolumeToZero) {
                            click.play();
                        }
                        player.isDying = true;
                    }
                } else if (!d.rect.overlaps(player.rect)) {
                    d.canHit = true;
                }

                // A ball that hits has canHit cleared at once, so the later part tests skip it.
                // One ball damages at most one part per pass, checked in the order ship, gun,
                // engine, drill. Setting ballLife to 0 is done on every hit.
                Iterator<Ball> iter2 = d.enemyGun.balls.iterator();

                while (iter2.hasNext()) {
                    Ball b = iter2.next();

                    if (Global_2.shipv1Health > 0 && b.rect.overlaps(shipv1.rect) && b.canHit && !b.isDead) {
                        b.canHit = false;
                        b.ballLife = 0;
                        // The fewer enemy ships remain, the harder each of their balls hits. With
                        // 10 ships a hit costs 2, with 5 it costs 10, and against the last ship it
                        // costs 30.
                        Global_2.shipv1Health -= getDamageBasedOnHowManyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) {
                            player.playRandomHurtSound(6);
                        }

                        Player.score -= 1;
                        // isBroken turns true in the same step, so the -100 and the click play
                        // once per part. The gun, engine and drill blocks below follow the same
                        // rule.
                        if (!shipv1.isBroken && Global_2.shipv1Health <= 0) {
                            Player.score -= 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }
                            shipv1.isBroken = true;
                        }
                    }

                    if (Global_2.gunHealth > 0 && b.rect.overlaps(gun.rect) && b.canHit && !b.isDead) {
                        b.canHit = false;
                        b.ballLife = 0;
                        Global_2.gunHealth -= getDamageBasedOnHowManyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) {
                            player.playRandomHurtSound(6);
                        }

                        Player.score -= 1;
                        if (!gun.isBroken && Global_2.gunHealth <= 0) {
                            Player.score -= 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }

                            gun.isBroken = true;
                        }
                    }

                    if (Global_2.engineHealth > 0 && b.rect.overlaps(engine.rect) && b.canHit && !b.isDead) {
                        b.canHit = false;
                        b.ballLife = 0;
                        Global_2.engineHealth -= getDamageBasedOnHowManyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) {
                            player.playRandomHurtSound(6);
                        }

                        Player.score -= 1;
                        if (!engine.isBroken && Global_2.engineHealth <= 0) {
                            Player.score -= 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }

                            engine.isBroken = true;
                            // Losing the engine also clears the player's hasEngines flag.
                            player.hasEngines = false;
                        }
                    }

                    if (Global_2.drillHealth > 0 && b.rect.overlaps(drill.rect) && b.canHit && !b.isDead) {
                        b.canHit = false;
                        b.ballLife = 0;
                        Global_2.drillHealth -= getDamageBasedOnHowManyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) {
                            player.playRandomHurtSound(6);
                        }

                        Player.score -= 1;
                        if (!drill.isBroken && Global_2.drillHealth <= 0) {
                            Player.score -= 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }

                            drill.isBroken = true;
                        }
                    }
                }

                // This is for checking evil ship... collisions.
                Iterator<Ball> iter21 = gun.balls.iterator();
                while (iter21.hasNext()) {
                    Ball b = iter21.next();
                    if (d.health > 0 && b.rect.overlaps(d.rect) && b.canHit && !b.isDead) {
                        b.canHit = false;
                        b.ballLife = 0;
                        // Shots hit harder while more enemies remain: 20 per hit with 10 or 11
                        // ships, 18 with 8 or 9, and 10 once only one is left.
                        d.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) {
                            click.play();
                        }
                        Player.score += 1;
                        // A kill adds 100 on top of the 1 for the hit, for 101 in total.
                        if (!d.isDead && d.health <= 0) {
                            Player.score += 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }

                            d.isDead = true;

                            // Every pooled explosion is moved to a random spot within 100 units of
                            // the dead ship and revived, so they all play together.
                            for (int x = 0; x < explosions.size; x++) {
                                explosions.get(x).rect.x = d.rect.x + MathUtils.random(-100f, 100f);
                                explosions.get(x).rect.y = d.rect.y + MathUtils.random(-100f, 100f);
                                explosions.get(x).isDead = false;
                                explosions.get(x).isResetAnimation = false;
                            }

                            // Each stolen item comes back as a new pooled item at the world
                            // centre. The item checks that run later this frame can already
                            // collect it.
                            if (d.amethystStockpile > 0) {
                                for (int x = 0; x < d.amethystStockpile; x++) {
                                    Amethyst amethyst = amethysts.obtain();
                                    amethyst.rect.x = (vport.getWorldWidth() / 2);
                                    amethyst.rect.y = (vport.getWorldHeight() / 2);
                                    amethystGems.add(amethyst);
                                }
                            }

                            if (d.copperStockpile > 0) {
                                for (int x = 0; x < d.copperStockpile; x++) {
                                    Copper copper = coppers.obtain();
                                    copper.rect.x = (vport.getWorldWidth() / 2);
                                    copper.rect.y = (vport.getWorldHeight() / 2);
                                    copperMetals.add(copper);
                                }
                            }

                            if (d.diamondStockpile > 0) {
                                for (int x = 0; x < d.diamondStockpile; x++) {
                                    Diamond diamond = diamonds.obtain();
                                    diamond.rect.x = (vport.getWorldWidth() / 2);
                                    diamond.rect.y = (vport.getWorldHeight() / 2);
                                    diamondGems.add(diamond);
                                }
                            }

                            if (d.goldStockpile > 0) {
                                for (int x = 0; x < d.goldStockpile; x++) {
                                    Gold gold = golds.obtain();
                                    gold.rect.x = (vport.getWorldWidth() / 2);
                                    gold.rect.y = (vport.getWorldHeight() / 2);
                                    goldMetals.add(gold);
                                }
                            }

                            if (d.platinumStockpile > 0) {
                                for (int x = 0; x < d.platinumStockpile; x++) {
                                    Platinum platinum = platinums.obtain();
                                    platinum.rect.x = (vport.getWorldWidth() / 2);
                                    platinum.rect.y = (vport.getWorldHeight() / 2);
                                    platinumMetals.add(platinum);
                                }
                            }

                            if (d.rubyStockpile > 0) {
                                for (int x = 0; x < d.rubyStockpile; x++) {
                                    Ruby ruby = rubies.obtain();
                                    ruby.rect.x = (vport.getWorldWidth() / 2);
                                    ruby.rect.y = (vport.getWorldHeight() / 2);
                                    rubyGems.add(ruby);
                                }
                            }

                            if (d.sapphireStockpile > 0) {
                                for (int x = 0; x < d.sapphireStockpile; x++) {
                                    Sapphire sapphire = sapphires.obtain();
                                    sapphire.rect.x = (vport.getWorldWidth() / 2);
                                    sapphire.rect.y = (vport.getWorldHeight() / 2);
                                    sapphireGems.add(sapphire);
                                }
                            }

                            if (d.silverStockpile > 0) {
                                for (int x = 0; x < d.silverStockpile; x++) {
                                    Silver silver = silvers.obtain();
                                    silver.rect.x = (vport.getWorldWidth() / 2);
                                    silver.rect.y = (vport.getWorldHeight() / 2);
                                    silverMetals.add(silver);
                                }
                            }

                            if (d.topazStockpile > 0) {
                                for (int x = 0; x < d.topazStockpile; x++) {
                                    Topaz topaz = topazs.obtain();
                                    topaz.rect.x = (vport.getWorldWidth() / 2);
                                    topaz.rect.y = (vport.getWorldHeight() / 2);
                                    topazGems.add(topaz);
                                }
                            }

                            // Removal changes the count the damage tables read. Going from 10
                            // ships to 9, enemy hits on the ship's parts rise from 2 to 3, and
                            // shots on enemies drop from 20 to 18.
                            evilShips.removeValue(d, true);
                        }
                    }

                    // The "collidng" messages are console output only; the gun and engine each
                    // take the same per-ship damage as the hull.
                    if (d.enemyGun.health > 0 && b.rect.overlaps(d.enemyGun.rect) && b.canHit && !b.isDead) {
                        System.out.println("collidng with the gun!");
                        b.canHit = false;
                        b.ballLife = 0;
                        d.enemyGun.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) {
                            player.playRandomHurtSound(6);
                        }

                        Player.score += 1;
                        if (!d.enemyGun.isBroken && d.enemyGun.health <= 0) {
                            Player.score += 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }

                            d.enemyGun.isBroken = true;
                        }
                    }

                    if (d.enemyEngine.health > 0 && b.rect.overlaps(d.enemyEngine.rect) && b.canHit && !b.isDead) {
                        System.out.println("collidng with the engine!");
                        b.canHit = false;
                        b.ballLife = 0;
                        d.enemyEngine.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) {
                            player.playRandomHurtSound(6);
                        }

                        Player.score += 1;
                        if (!d.enemyEngine.isBroken && d.enemyEngine.health <= 0) {
                            Player.score += 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }
                            d.enemyEngine.isBroken = true;
                            // A broken enemy engine also sets the ship's speed to zero.
                            d.speed = 0f;
                        }
                    }
                }
            }
        }
    }

    /**
     * Damage the ship's parts take from one enemy ball, looked up in pairs of ship counts. An
     * empty array falls into the first branch, like a count of 1. Twelve or more ships give the
     * minimum of 1.
     */
    private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips) {
        int s = evilShips.size;
        if (s <= 1) {
            return 30;
        } else if (s == 2 || s == 3) {
            return 20;
        } else if (s == 4 || s == 5) {
            return 10;
        } else if (s == 6 || s == 7) {
            return 5;
        } else if (s == 8 || s == 9) {
            return 3;
        } else if (s == 10 || s == 11) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Damage the player's shots deal to an enemy hull, gun or engine. It grows with the number of
     * ships in pairs of counts, from 10 at one or zero ships up to 30 at twelve or more.
     */
    private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips) {
        int s = evilShips.size;
        if (s <= 1) {
            return 10;
        } else if (s == 2 || s == 3) {
            return 12;
        } else if (s == 4 || s == 5) {
            return 14;
        } else if (s == 6 || s == 7) {
            return 16;
        } else if (s == 8 || s == 9) {
            return 18;
        } else if (s == 10 || s == 11) {
            return 20;
        } else {
            return 30;
        }
    }

    /**
     * Draws a number from 1 to numberOfSounds and plays the matching click. Values 1 to 6 map to
     * click, click2, click4, click5, click6 and click7. A draw above 6 matches no branch and plays
     * nothing, and nothing plays when SetVolumeToZero is set.
     */
    public void playRandomClickSound(int numberOfSounds) {
        int randomSound = MathUtils.random(1, numberOfSounds);
        if (!Global_2.SetVolumeToZero) {
            if (randomSound == 1) {
                click.play();
            } else if (randomSound == 2) {
                click2.play();
            } else if (randomSound == 3) {
                click4.play();
            } else if (randomSound == 4) {
                click5.play();
            } else if (randomSound == 5) {
                click6.play();
            } else if (randomSound == 6) {
                click7.play();
            }
        }
    }

    /**
     * Releases the audio and the player. render calls it right before each setScreen, so this
     * instance must not play sound after that.
     */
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
        // With true, the viewport recentres the camera on the world, at 960 by 505 for the default
        // size. Music resumes unless the player has paused it.
        vport.update(width, height, true);
        if (!this.levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
            this.levelMusic.play();
        }
    }

    @Override
    public void hide() {
        // Pauses the music when the screen stops being current, but leaves it alone if the player
        // has already paused it.
        if (this.levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
            this.levelMusic.pause();
        }
    }

    @Override
    public void pause() {
        if (this.levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
            this.levelMusic.pause();
        }
    }

    @Override
    public void resume() {
        // Starts the music again when the app comes back, unless the player has paused it.
        if (!this.levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
            this.levelMusic.play();
        }
    }
}
