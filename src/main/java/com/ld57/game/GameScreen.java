/*
 * Runs one level as a libGDX Screen. The constructor loads audio and creates the item sources with
 * empty lists. render then picks one of three modes each frame: the pause menu while IsPaused is
 * set; a staged loader that fills the lists, then adds the player, then one enemy, a few frames
 * apart; or live play. A play frame draws everything in one batch, then settles combat and
 * pickups, then checks for a restart, a loss or the level end. Scores, health, stockpiles and
 * pause flags are static on Global_2, Player and ddd, so they outlast this screen.
 */
package com.ld57.game;

import Global.Global_2;

import static Global.Global_2.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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

public class GameScreen implements Screen {

    /**
     * Shared game object. Its batch and font do all of this screen's drawing, and its setScreen is
     * how render hands control to the next screen.
     */
    final ddd game;

    private Music levelMusic;
    private OrthographicCamera camera;
    private Viewport vport;
    private Player player;

    int currentFrame = 1;
    int MAX_FRAMES = 5;

    /**
     * Passed to the FitViewport as the world size, so world coordinates run 0 to 1920 across and 0
     * to 1010 up whatever the window size. The hard-coded 960, 505 spawn point used throughout is
     * the centre of this area.
     */
    public int sw = 1920;
    public int sh = 1010;
    /**
     * Enemy ships still in play. A destroyed ship is removed by identity, and an empty list is
     * what lets the store icon be drawn and reached. The list's size also scales damage in both
     * directions.
     */
    private Array<EvilShip> evilShips;

    private PausePerson pp;
    private Sound enter, enter2;
    private Sound death;

    /**
     * Counts down one per play frame once Player.health is 0 or below. The dying branch in render
     * runs only while it is positive, so it fires for at most 40 frames.
     */
    private int isDeadTimer = 40;

    /**
     * False until the staged loader in render finishes. While false, a play frame never runs, so
     * player and evilShips are not touched by the drawing or collision code.
     */
    private boolean isEverythingLoaded;
    /**
     * Message the loading branch draws. A stage sets it when it runs, so the text of the stage
     * just done shows on the frames that follow.
     */
    private String whatIsLoading = "";
    /**
     * Frames left before the next loading stage may run. It starts at 0, so the first stage runs
     * on the first loading frame.
     */
    private int delayTimer;
    /**
     * Delay between loading stages in frames. With 2, stages run on loading frames 1, 3 and 5,
     * loading completes on frame 7, and frame 8 is the first play frame.
     */
    private int DTSpd = 2;

    /**
     * Loader stage flags, set in order: level objects, then the player, then the enemies. Each
     * later stage is reached only through the else-if chain after the earlier flag is set.
     */
    private boolean isLevelAdded;
    private boolean isPlayerAdded;
    private Sound reverseSlide;

    private Sound click, click2, click3, click4, click5, click6, click7, boom;

    /**
     * Set by the player stage. The enemy stage needs it as well as its own flag, so enemies cannot
     * be added before the player.
     */
    private boolean evilShipLoop;
    private boolean isEvilShipsAdded;
    /**
     * Source of the fire particles. The loader calls obtain on it 100 times and keeps the results
     * in fireParticles.
     */
    private Torch torch;
    /**
     * Drawn only while the engine is not broken, and each particle's render receives the engine.
     */
    public Array<FireParticle> fireParticles;

    /**
     * obtain sources for the 2000 dirt pieces and the 1000 dirt chunks the loader creates. Both
     * lists are drawn each play frame, skipping entries marked isDead.
     */
    private Tunnel tunnel;
    private Array<Dirt> dirts;
    private DirtTunnel dirtTunnel;
    private Array<DirtChunk> dirtChunks;

    /**
     * Each Unearth object supplies items through obtain, and its paired list holds the items still
     * lying in the level. The loader and an enemy's drop on death add to these lists; pickups
     * remove from them. So at the level end, each list's size is what the bonus counts.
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
     * The player's ship and its three parts, all created at P.x, P.y. Their health lives in
     * Global_2. isBroken on the engine, drill and gun stops drawing them. The ship itself keeps
     * drawing and only hides its health bar.
     */
    private Shipv1 shipv1;
    private Engine engine;
    private Drill drill;
    private Gun gun;

    /**
     * Frames of camera shake left. update shakes while it is positive and otherwise puts the
     * camera back at cameraInitX and cameraInitY.
     */
    private int cameraShakeTimer;
    private float cameraInitX, cameraInitY;
    /**
     * Lets render replace the constructor's rest position once, on the first frame.
     */
    private boolean isCameraPositionInitialized;
    /**
     * Keeps the death sound to one play even though the dying branch repeats for up to 40 frames.
     */
    private boolean onetime;

    /**
     * Keeps reverseSlide to one play at the level end.
     */
    private boolean playSoundOnce;
    /**
     * Latches the level-end block so its bonus and settings write happen once. The block sets it
     * before adding anything.
     */
    private boolean onlyGoThroughLevelEndOnce;

    /**
     * Icons drawn next to each stockpile count under the player's ship. They are made at 0, 0
     * because render passes a position on every call.
     */
    private AmethystHUD amethystHUD;
    private CopperHUD copperHUD;
    private DiamondHUD diamondHUD;
    private GoldHUD goldHUD;
    private PlatinumHUD platinumHUD;
    private RubyHUD rubyHUD;
    private SapphireHUD sapphireHUD;
    private SilverHUD silverHUD;
    private TopazHUD topazHUD;
    /**
     * Source of the 500 explosions the loader makes. When an enemy ship dies, every one of them is
     * moved near it and restarted together.
     */
    private Fireworks fireworks;

    /**
     * Filled only by the loader. The enemy-kill code reuses these entries rather than adding new
     * ones.
     */
    private Array<Explosion> explosions;
    /**
     * Fixed at 400, 400. The ship touching it after the last enemy is gone sets canHit, which is
     * one of the level-end conditions.
     */
    private StoreIcon storeIcon;

    /**
     * Builds everything that does not wait on the loader: camera and viewport, music and sounds,
     * the item sources with empty lists, HUD icons and the player's ship parts. The player and the
     * enemies are made later by render's loader, so player stays null until the second loading
     * stage has run.
     */
    public GameScreen(final ddd game) {
        this.game = game;

        camera = new OrthographicCamera();
        // FitViewport keeps the whole 1920 by 1010 world visible in any window shape, adding bars
        // rather than stretching.
        vport = new FitViewport(sw, sh, camera);

        System.out.println("trying to create all the things!");

        // Looping at full volume. It starts from render on play frames or from resize and resume,
        // and none of those start it while IsMusicPaused is set.
        levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/dddGameMusic.ogg"));
        levelMusic.setLooping(true);
        levelMusic.setVolume(1);

        // With the 1920 by 1010 world this puts the camera at 960, 505, the world centre.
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

        // Placed from the window size at construction, not from the world size: a 1920 by 1010
        // window gives 750, 775.
        pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210, Gdx.graphics.getHeight() - 235);

        // A separate Sound loaded from the same click7 file as click7, so each instance is
        // disposed on its own in dispose.
        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));

        evilShips = new Array<>();

        // The countdown is static on ddd, so it carries from screen to screen. Below 1000 it gets
        // 2000 more: 0 becomes 2000 and 999 becomes 2999, while 1500 stays 1500. render lowers it
        // by one per play frame, and the store opens only once it reaches 0.
        if (ddd.TruckArriveTimer < 1000) {
            ddd.TruckArriveTimer += 2000;
        }

        fireParticles = new Array<>();
        torch = new Torch();

        tunnel = new Tunnel();
        dirts = new Array<>();

        rubies = new UnearthRubies();
        rubyGems = new Array<>();

        amethysts = new UnearthAmethyst();
        amethystGems = new Array<>();

        sapphires = new UnearthSapphire();
        sapphireGems = new Array<>();

        coppers = new UnearthCopper();
        copperMetals = new Array<>();

        diamonds = new UnearthDiamond();
        diamondGems = new Array<>();

        foods = new UnearthFood();
        foodHealth = new Array<>();

        golds = new UnearthGold();
        goldMetals = new Array<>();

        platinums = new UnearthPlatinum();
        platinumMetals = new Array<>();

        silvers = new UnearthSilver();
        silverMetals = new Array<>();

        topazs = new UnearthTopaz();
        topazGems = new Array<>();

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
        explosions = new Array<>();

        dirtTunnel = new DirtTunnel();
        dirtChunks = new Array<>();

        // All four pieces start at the same point. Their later positions are handled in their own
        // render calls.
        shipv1 = new Shipv1(P.x, P.y);
        engine = new Engine(P.x, P.y);
        drill = new Drill(P.x, P.y);
        gun = new Gun(P.x, P.y);

        storeIcon = new StoreIcon(400, 400);

        // Provisional rest point for the shake. render overwrites it with the world centre on its
        // first frame.
        cameraInitX = camera.position.x;
        cameraInitY = camera.position.y;
    }

    /**
     * Camera shake, called at the end of each play frame after the batch has been drawn. While
     * cameraShakeTimer is positive, each call moves the camera through
     * UsefulMethods.MoveCameraAroundRandomly, refreshes its matrices and counts one frame down;
     * otherwise the position returns to the rest point. Either way, the result reaches the screen
     * on the next frame, when render reads camera.combined.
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
        // Installs the key and mouse handler each time the screen is shown. The handler only flips
        // shared Global_2 flags and writes KeycodeSet; render and the pause menu read them.
        Gdx.input.setInputProcessor(new InputAdapter() {

            @Override
            public boolean keyDown(int keyCode) {
                // Escape is tested from the innermost state outward: not paused pauses; binding
                // screen with a key being set cancels the set; binding screen alone leaves it;
                // paused otherwise unpauses. Each later test is looser than the ones before it, so
                // moving one up would let it catch presses meant for an earlier case.
                if (keyCode == Keys.ESCAPE && !IsPaused) {
                    if (!SetVolumeToZero) {
                        enter.play(2f);
                    }
                    IsPaused = true;
                } else if (keyCode == Keys.ESCAPE && IsPaused && IsKeyBindings && IsSetKey) {
                    if (!SetVolumeToZero) {
                        enter2.play(2f);
                    }
                    IsSetKey = false;
                } else if (keyCode == Keys.ESCAPE && IsPaused && IsKeyBindings) {
                    if (!SetVolumeToZero) {
                        enter2.play(2f);
                    }
                    IsKeyBindings = false;
                    // Told to pp so the pause menu can react to leaving the key binding view.
                    pp.IsSwitchingToKeyBindings = true;
                } else if (keyCode == Keys.ESCAPE && IsPaused) {
                    if (!SetVolumeToZero) {
                        enter2.play(2f);
                    }
                    IsPaused = false;
                }

                // Runs after the Escape ladder, so an Escape that has just cleared IsSetKey is not
                // stored as the new binding. Any other key pressed while setting becomes
                // KeycodeSet.
                if (IsSetKey) {
                    KeycodeSet = keyCode;
                }
                // Returning true marks the event as handled.
                return true;
            }

            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                // While paused and setting a key, a mouse press stores its button number in the
                // same KeycodeSet that keys use.
                if (IsSetKey && IsPaused) {
                    KeycodeSet = button;
                }
                return true;
            }
        });
    }

    /**
     * Called each frame by libGDX. It clears the frame, sets the projection and opens the batch,
     * then runs one branch: the pause menu while IsPaused, the staged loader until
     * isEverythingLoaded, or a play frame. Pause is tested first, so while paused the loader does
     * not advance and the truck timer, dying timer and collisions all stop.
     */
    @Override
    public void render(float delta) {

        // Clears the frame. ScreenUtils.clear just below then paints the dark brown background
        // over it.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);

        // Uses the camera's last computed matrices, so a shake from the previous frame's update
        // shows here.
        game.batch.setProjectionMatrix(camera.combined);

        // On the first frame, the shake rest position is set to the world centre, whatever the
        // window size.
        if (!isCameraPositionInitialized) {
            cameraInitX = vport.getWorldWidth() * 0.5f;
            cameraInitY = vport.getWorldHeight() * 0.5f;
            isCameraPositionInitialized = true;
        }

        game.batch.begin();

        if (IsPaused) {

            // Pause uses a black background instead of the play colour.
            ScreenUtils.clear(0.0f, 0.0f, 0.0f, 1.0f);

            // The pause menu is centred on the world, recomputed every frame.
            camera.position.x = vport.getWorldWidth() * 0.5f;
            camera.position.y = vport.getWorldHeight() * 0.5f;
            camera.update();

            pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);

        } else if (!isEverythingLoaded) {

            // Loading text is drawn twice for a shadow. With the camera at 960, 505, the grey copy
            // lands at 420, 763 and the dark grey copy at 418, 765, drawn on top.
            game.font.setColor(Color.GRAY);
            game.font.draw(game.batch, whatIsLoading, camera.position.x - 960 + 420,
                    camera.position.y + 505 - 247);

            game.font.setColor(Color.DARK_GRAY);
            game.font.draw(game.batch, whatIsLoading, camera.position.x - 960 + 418,
                    camera.position.y + 505 - 245);

            // Stage one builds the level. It runs only when delayTimer is 0 and leaves the delay
            // armed for the next stage.
            if (!isLevelAdded && delayTimer <= 0) {
                System.out.println("doing the level");
                whatIsLoading = "Loading: there is aboslutely something here. Lets find out what it is";

                // 100 fire particles, all starting at P.x, P.y.
                for (int x = 0; x < 100; x++) {
                    FireParticle firep = torch.obtain();
                    firep.rect.x = P.x;
                    firep.rect.y = P.y;
                    fireParticles.add(firep);
                }

                System.out.println("down into the depths, *scuse me* here's your sign. Like anyone wouldn't be able to figure that out. Into the tunnel we go");

                // 2000 dirt pieces, all starting at the world centre.
                for (int x = 0; x < 2000; x++) {
                    Dirt dirt = tunnel.obtain();
                    dirt.rect.x = 960;
                    dirt.rect.y = 505;
                    dirts.add(dirt);
                }

                System.out.println("add ruby gems, no, not that rubygems (rails) ;-)");

                // Each item kind gets a count between its two bounds, inclusive, all starting at
                // the world centre: rubies 5 to 10, amethysts 10 to 20, sapphires 10 to 15, copper
                // 10 to 30, diamonds 1 to 5, food 10 to 20, gold 2 to 8, platinum 1 to 2, silver
                // 10 to 20, topaz 10 to 25.
                for (int x = 0; x < MathUtils.random(5, 10); x++) {
                    Ruby ruby = rubies.obtain();
                    ruby.rect.x = 960;
                    ruby.rect.y = 505;
                    rubyGems.add(ruby);
                }

                System.out.println("add ameth amethys a crap uh ... a-meth-yst there got it.");

                for (int x = 0; x < MathUtils.random(10, 20); x++) {
                    Amethyst amethyst = amethysts.obtain();
                    amethyst.rect.x = 960;
                    amethyst.rect.y = 505;
                    amethystGems.add(amethyst);
                }

                System.out.println("add sapphire gems, blueeee blew blast blueberries?");

                for (int x = 0; x < MathUtils.random(10, 15); x++) {
                    Sapphire sapphire = sapphires.obtain();
                    sapphire.rect.x = 960;
                    sapphire.rect.y = 505;
                    sapphireGems.add(sapphire);
                }

                System.out.println("add copper metal, like a penny that we lose money to make, much like my mind when I made this game.");

                for (int x = 0; x < MathUtils.random(10, 30); x++) {
                    Copper copper = coppers.obtain();
                    copper.rect.x = 960;
                    copper.rect.y = 505;
                    copperMetals.add(copper);
                }

                System.out.println("add diamond gems ping ping ping");

                for (int x = 0; x < MathUtils.random(1, 5); x++) {
                    Diamond diamond = diamonds.obtain();
                    diamond.rect.x = 960;
                    diamond.rect.y = 505;
                    diamondGems.add(diamond);
                }

                System.out.println("add food because we all need it, ships? yeah, the ships too");

                for (int x = 0; x < MathUtils.random(10, 20); x++) {
                    Food food = foods.obtain();
                    food.rect.x = 960;
                    food.rect.y = 505;
                    foodHealth.add(food);
                }

                System.out.println("add gold because it's so heavy we wont be able to move an inch");

                for (int x = 0; x < MathUtils.random(2, 8); x++) {
                    Gold gold = golds.obtain();
                    gold.rect.x = 960;
                    gold.rect.y = 505;
                    goldMetals.add(gold);
                }

                System.out.println("add platinum because it's even heavier than gold. Who would be stupid enought to grab this stuff?? *cough* Luffy");

                for (int x = 0; x < MathUtils.random(1, 2); x++) {
                    Platinum platinum = platinums.obtain();
                    platinum.rect.x = 960;
                    platinum.rect.y = 505;
                    platinumMetals.add(platinum);
                }

                System.out.println("add sliver idiot, it's silver, because it is the best of both worlds in weight and value");

                for (int x = 0; x < MathUtils.random(10, 20); x++) {
                    Silver silver = silvers.obtain();
                    silver.rect.x = 960;
                    silver.rect.y = 505;
                    silverMetals.add(silver);
                }

                System.out.println("another gem? What on earth man, you had type and create all these things by hand. Just move on we want to play the game already!");

                for (int x = 0; x < MathUtils.random(10, 25); x++) {
                    Topaz topaz = topazs.obtain();
                    topaz.rect.x = 960;
                    topaz.rect.y = 505;
                    topazGems.add(topaz);
                }

                System.out.println("boom, boom, boom! fireworks!");
                // 500 explosions, the full set that the enemy-kill code moves and restarts; render
                // draws each one whenever it is not dead.
                for (int x = 0; x < 500; x++) {
                    Explosion explosion = fireworks.obtain();
                    explosion.rect.x = 960;
                    explosion.rect.y = 505;
                    explosions.add(explosion);
                }

                System.out.println("down into the dirtTunnel? This one is Chunky");
                // 1000 dirt chunks from dirtTunnel, also at the world centre.
                for (int x = 0; x < 1000; x++) {
                    DirtChunk dirtChunk = dirtTunnel.obtain();
                    dirtChunk.rect.x = 960;
                    dirtChunk.rect.y = 505;
                    dirtChunks.add(dirtChunk);
                }

                System.out.println("some dirt? behind, well not really, i mean, well yeah YEAH take the dirt");

                // Marks the stage done and arms the delay, so the player stage waits two frames.
                isLevelAdded = true;
                delayTimer = DTSpd;

            } else if (!isPlayerAdded && delayTimer <= 0) {
                System.out.println("doing the Players");
                whatIsLoading = "Loading: Constructing player";
                // Creates the player at 480, 505: a quarter of the way across the world, at mid
                // height.
                player = new Player(480, 505);
                delayTimer = DTSpd;
                isPlayerAdded = true;
                // Opens the way for the enemy stage, which tests this as well as its own flag.
                evilShipLoop = true;
            } else if (!isEvilShipsAdded && delayTimer <= 0) {
                System.out.println("doing the evilShips");
                if (evilShipLoop && delayTimer <= 0) {
                    whatIsLoading = "Loading: we've got other ship(s) looking for treasure!";
                    System.out.println("harrr harrr harr harr harrrrrr! Gather up all the crew!");

                    // Replaces the list with one new enemy at x from 1650 to 1750 and y from 42 to
                    // 814, both inclusive. The loop runs once, so the level starts with a single
                    // enemy.
                    evilShips = new Array<EvilShip>();
                    for (int x = 0; x < 1; x++) {
                        evilShips.add(new EvilShip(MathUtils.random(1650, 1750), MathUtils.random(42, 814)));
                        if (x + 1 == 1) {
                            isEvilShipsAdded = true;
                            delayTimer = DTSpd;
                        }
                    }
                    isEvilShipsAdded = true;
                }
            }

            // Tested before the decrement. Frame 5 adds the enemy with delay 2; frames 5 and 6
            // count it to 0; frame 7 passes this test and sets isEverythingLoaded.
            if (isEvilShipsAdded && delayTimer <= 0) {
                System.out.println("now everything is done");
                isEverythingLoaded = true;
            }
            if (delayTimer > 0) {
                delayTimer--;
            }

            // The loading branch closes the batch itself, because the play branch's end call is
            // not reached on these frames.
            game.batch.end();

        } else {

            // The store icon is drawn only once every enemy is gone, the same condition
            // checkPlayerShipCollisions uses to let the ship reach it.
            if (evilShips.size <= 0) {
                storeIcon.render(game, camera, delta);
            }

            // Draw order sets the layering: dirt and chunks at the back; then items, the ship and
            // its parts, fire, the player, health bars, enemies, shots and explosions; HUD text
            // last on top. Entries flagged isDead are skipped rather than removed here.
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

            // The ship body is always drawn; only its parts vanish when broken.
            shipv1.render(game, camera, delta);

            if (!engine.isBroken) {
                engine.render(game, camera, delta);
            }

            if (!drill.isBroken) {
                drill.render(game, camera, delta);
            }

            if (!gun.isBroken) {
                // The gun's render is the only part call that receives the enemy list.
                gun.render(game, camera, delta, evilShips);
            }

            // Fire particles are drawn only while the engine works, and each one is given the
            // engine.
            if (!engine.isBroken) {
                for (int fp = 0; fp < fireParticles.size; fp++) {
                    if (!fireParticles.get(fp).isDead) {
                        fireParticles.get(fp).render(game, camera, delta, engine);
                    }
                }
            }

            // The batch colour tints the player frame. The -15 and -4 shift the frame relative to
            // the player's rect.
            game.batch.setColor(player.color);
            game.batch.draw(player.getFrame(delta, camera), player.rect.x - 15, player.rect.y - 4);

            // Resets font scale before the health bars and enemies are drawn.
            game.font.getData().setScale(1f);

            // Health bars read the Global_2 values that checkEvilShipCollisions lowers. Each bar
            // sits 10 right of and 50 below its owner's rect, and hides once that piece is broken.
            if (!shipv1.isBroken) {
                game.batch.setColor(shipv1.healthBar.color);
                shipv1.healthBar.render(game, camera, delta, shipv1.rect.x + 10, shipv1.rect.y - 50, Global_2.shipv1Health, Global_2.shipv1HealthMax);
            }

            if (!engine.isBroken) {
                game.batch.setColor(engine.healthBar.color);
                engine.healthBar.render(game, camera, delta, engine.rect.x + 10, engine.rect.y - 50, Global_2.engineHealth, Global_2.engineHealthMax);
            }

            if (!drill.isBroken) {
                game.batch.setColor(drill.healthBar.color);
                drill.healthBar.render(game, camera, delta, drill.rect.x + 10, drill.rect.y - 50, Global_2.drillHealth, Global_2.drillHealthMax);
            }

            if (!gun.isBroken) {
                game.batch.setColor(gun.healthBar.color);
                gun.healthBar.render(game, camera, delta, gun.rect.x + 10, gun.rect.y - 50, Global_2.gunHealth, Global_2.gunHealthMax);
            }

            // For each live enemy, draws its hull, passing every item list; then bars for hull,
            // engine and gun; then the engine and gun. The enemy gun's render receives the
            // player's ship and all three parts. The enemy's shots come last.
            for (int d = 0; d < evilShips.size; d++) {
                if (!evilShips.get(d).isDead) {
                    game.batch.setColor(evilShips.get(d).color);
                    evilShips.get(d).render(game, camera, delta, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals,
                            platinumMetals, rubyGems, sapphireGems, silverMetals, topazGems);
                    game.batch.setColor(evilShips.get(d).healthBar.color);
                    evilShips.get(d).healthBar.render(game, camera, delta, evilShips.get(d).rect.x + 10,
                            evilShips.get(d).rect.y - 50, evilShips.get(d).health, evilShips.get(d).healthMax);

                    game.batch.setColor(evilShips.get(d).enemyEngine.healthBar.color);
                    evilShips.get(d).enemyEngine.healthBar.render(game, camera, delta,
                            evilShips.get(d).enemyEngine.rect.x + 10, evilShips.get(d).enemyEngine.rect.y - 50,
                            evilShips.get(d).enemyEngine.health, evilShips.get(d).enemyEngine.healthMax);

                    evilShips.get(d).enemyEngine.render(game, camera, delta);

                    game.batch.setColor(evilShips.get(d).enemyGun.healthBar.color);
                    evilShips.get(d).enemyGun.healthBar.render(game, camera, delta,
                            evilShips.get(d).enemyGun.rect.x + 10, evilShips.get(d).enemyGun.rect.y - 50,
                            evilShips.get(d).enemyGun.health, evilShips.get(d).enemyGun.healthMax);

                    evilShips.get(d).enemyGun.render(game, camera, delta, shipv1, engine, gun, drill);

                    // A shot draws its own frame while alive. Once dead, it draws its explosion
                    // until that is dead too, and then nothing.
                    for (int eg = 0; eg < evilShips.get(d).enemyGun.balls.size; eg++) {
                        if (!evilShips.get(d).enemyGun.balls.get(eg).isDead) {
                            game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).color);
                            game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).getFrame(camera, delta),
                                    evilShips.get(d).enemyGun.balls.get(eg).rect.x,
                                    evilShips.get(d).enemyGun.balls.get(eg).rect.y);
                        } else {
                            if (!evilShips.get(d).enemyGun.balls.get(eg).explosion.isDead) {
                                game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).explosion.getColor());
                                game.batch.draw(
                                        evilShips.get(d).enemyGun.balls.get(eg).explosion.getFrame(camera, delta),
                                        evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.x,
                                        evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.y);
                            }
                        }
                    }
                }
            }

            // The player's own shots follow the same alive, then explosion, then nothing rule as
            // the enemy shots.
            for (int d = 0; d < player.balls.size; d++) {
                if (!player.balls.get(d).isDead) {
                    game.batch.setColor(player.balls.get(d).color);
                    game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x,
                            player.balls.get(d).rect.y);
                } else {
                    if (!player.balls.get(d).explosion.isDead) {
                        game.batch.setColor(player.balls.get(d).explosion.getColor());
                        game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta),
                                player.balls.get(d).explosion.rect.x, player.balls.get(d).explosion.rect.y);
                    }
                }
            }

            // Explosions are drawn above ships and shots, so a kill's burst covers the wreck.
            for (int d = 0; d < explosions.size; d++) {
                if (!explosions.get(d).isDead) {
                    explosions.get(d).render(game, camera, delta);
                }
            }

            // The player gun's shots use the same rule as the other shots.
            for (int d = 0; d < gun.balls.size; d++) {
                if (!gun.balls.get(d).isDead) {
                    game.batch.setColor(gun.balls.get(d).color);
                    game.batch.draw(gun.balls.get(d).getFrame(camera, delta), gun.balls.get(d).rect.x,
                            gun.balls.get(d).rect.y);
                } else {
                    if (!gun.balls.get(d).explosion.isDead) {
                        game.batch.setColor(gun.balls.get(d).explosion.getColor());
                        game.batch.draw(gun.balls.get(d).explosion.getFrame(camera, delta),
                                gun.balls.get(d).explosion.rect.x, gun.balls.get(d).explosion.rect.y);
                    }
                }
            }

            // White font and batch colour, so earlier tints do not carry into the HUD.
            game.font.setColor(Color.WHITE);
            game.batch.setColor(Color.WHITE);

            // HUD text is drawn smaller; the scale returns to 1 after the stockpile counts.
            game.font.getData().setScale(0.7f);

            // Stockpile HUD laid out from the ship's rect: gems in a left column at y offsets -25
            // to -105 in steps of 20, metals in a right column 60 further right at -30 to -105 in
            // steps of 25. Each count is drawn twice, a coloured copy one pixel right and down and
            // a white copy over it, giving a shadow.
            amethystHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y - 25);
            game.font.setColor(Color.PURPLE);
            game.font.draw(game.batch, "" + p1AmethystStockpile, shipv1.rect.x + 34, shipv1.rect.y - 14);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "" + p1AmethystStockpile, shipv1.rect.x + 33, shipv1.rect.y - 13);

            topazHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y - 45);
            game.font.setColor(Color.GOLD);
            game.font.draw(game.batch, "" + p1TopazStockpile, shipv1.rect.x + 34, shipv1.rect.y - 34);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "" + p1TopazStockpile, shipv1.rect.x + 33, shipv1.rect.y - 33);

            sapphireHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y - 65);
            game.font.setColor(Color.BLUE);
            game.font.draw(game.batch, "" + p1SapphireStockpile, shipv1.rect.x + 34, shipv1.rect.y - 54);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "" + p1SapphireStockpile, shipv1.rect.x + 33, shipv1.rect.y - 53);

            rubyHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y - 85);
            game.font.setColor(Color.RED);
            game.font.draw(game.batch, "" + p1RubyStockpile, shipv1.rect.x + 34, shipv1.rect.y - 74);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "" + p1RubyStockpile, shipv1.rect.x + 33, shipv1.rect.y - 73);

            diamondHUD.render(game, camera, delta, shipv1.rect.x, shipv1.rect.y - 105);
            game.font.setColor(Color.CYAN);
            game.font.draw(game.batch, "" + p1DiamondStockpile, shipv1.rect.x + 34, shipv1.rect.y - 94);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "" + p1DiamondStockpile, shipv1.rect.x + 33, shipv1.rect.y - 93);

            // The right column starts here. Its counts sit 41 right of each icon and 14 above the
            // icon's y.
            copperHUD.render(game, camera, delta, shipv1.rect.x + 60, shipv1.rect.y - 30);
            game.font.setColor(Color.SALMON);
            game.font.draw(game.batch, "" + p1CopperStockpile, shipv1.rect.x + 101, shipv1.rect.y - 16);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "" + p1CopperStockpile, shipv1.rect.x + 100, shipv1.rect.y - 15);

            silverHUD.render(game, camera, delta, shipv1.rect.x + 60, shipv1.rect.y - 55);
            game.font.setColor(Color.GRAY);
            game.font.draw(game.batch, "" + p1SilverStockpile, shipv1.rect.x + 101, shipv1.rect.y - 41);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "" + p1SilverStockpile, shipv1.rect.x + 100, shipv1.rect.y - 40);

            goldHUD.render(game, camera, delta, shipv1.rect.x + 60, shipv1.rect.y - 80);
            game.font.setColor(Color.YELLOW);
            game.font.draw(game.batch, "" + p1GoldStockpile, shipv1.rect.x + 101, shipv1.rect.y - 66);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "" + p1GoldStockpile, shipv1.rect.x + 100, shipv1.rect.y - 65);

            platinumHUD.render(game, camera, delta, shipv1.rect.x + 60, shipv1.rect.y - 105);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "" + p1PlatinumStockpile, shipv1.rect.x + 101, shipv1.rect.y - 91);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "" + p1PlatinumStockpile, shipv1.rect.x + 100, shipv1.rect.y - 90);

            // Score at the top left: white first, then orange one pixel up and right, so orange
            // shows on top.
            game.font.getData().setScale(1f);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, player.p1displayScore, 12, 998);
            game.font.setColor(Color.ORANGE);
            game.font.draw(game.batch, player.p1displayScore, 13, 999);

            // Countdown, shown in frames and positioned from the window width rather than the
            // world width: a 1920 wide window puts it at x 660. Brown first, then orange one pixel
            // higher.
            game.font.setColor(Color.BROWN);
            game.font.draw(game.batch, "Digging! Can't get store until: " + ddd.TruckArriveTimer,
                    Gdx.graphics.getWidth() / 2 - 300, 998);
            game.font.setColor(Color.ORANGE);
            game.font.draw(game.batch, "Digging! Can't get store until: " + ddd.TruckArriveTimer,
                    Gdx.graphics.getWidth() / 2 - 300, 999);

            // Title in the top right: a brown copy with a white copy one pixel up and right.
            game.font.setColor(Color.BROWN);
            game.font.draw(game.batch, "Dig Down Dude!", 1680, 994);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "Dig Down Dude!", 1681, 995);

            game.font.setColor(Color.BLACK);
            game.font.getData().setScale(1f);

            // The batch is closed before the collision checks and any screen switch.
            game.batch.end();

            // Requested on every play frame unless the player turned music off.
            if (!IsMusicPaused) {
                levelMusic.play();
            }

            // Collision checks run after drawing, so their effects show next frame. Enemy combat
            // runs before pickups, so items dropped by an enemy killed this frame are already in
            // the lists when the pickup checks run.
            checkEvilShipCollisions(evilShips, shipv1);

            // Amethysts
            checkAmethystCollisions(amethystGems);
            // Copper
            checkCopperCollisions(copperMetals);
            // Diamond
            checkDiamondCollisions(diamondGems);
            // Foods
            checkFoodCollisions(foodHealth);
            // Golds
            checkGoldCollisions(goldMetals);
            // Platinums
            checkPlatinumCollisions(platinumMetals);
            // Rubys
            checkRubyCollisions(rubyGems);
            // Sapphires
            checkSapphireCollisions(sapphireGems);
            // Silvers
            checkSilverCollisions(silverMetals);
            // Topazs
            checkTopazCollisions(topazGems);

            // Runs after combat, so a kill this frame that empties evilShips can unlock the store
            // in the same frame.
            checkPlayerShipCollisions();

            // Q restarts the level: it frees this screen's audio, resets stats through
            // resetPlayersStats, and hands over to a fresh GameScreen, which runs the loader
            // again.
            if (Gdx.input.isKeyJustPressed(Keys.Q)) {
                System.out.println("\r\r\r\r\r\r\r");
                dispose();
                resetPlayersStats();
                onlyGoThroughLevelEndOnce = false;
                game.setScreen(new GameScreen(game));
            }
            // Player death goes to the lose screen, after the camera is put at the origin and this
            // screen's audio is freed.
            if (player.dead) {
                System.out.println("you are a terrible player. Feel insulted?");
                camera.position.y = 0;
                camera.position.x = 0;
                camera.update();
                dispose();
                game.setScreen(new LoseScreen(game, "You died!? Don't run into their shiPs!"));
            }

            // The !player.dead test stops a second LoseScreen from being built in a frame where
            // the check above has already switched.
            if (!player.dead && Global_2.shipv1Health <= 0) {
                System.out.println("ppffttt you let your shiP die. looking at those rubies huh?");
                camera.position.y = 0;
                camera.position.x = 0;
                camera.update();
                dispose();
                game.setScreen(new LoseScreen(game, "you let your shiP be destroyed. This is one of the ways to lose."));
            }

            // While health is at or below 0, marks the player dying and plays the death sound
            // once, for up to 40 frames.
            if (Player.health <= 0 && isDeadTimer > 0) {

                isDeadTimer--;

                if (!SetVolumeToZero && !onetime) {
                    onetime = true;
                    death.play();
                }
                player.isDying = true;
            }

            // Level end needs all of these: the countdown at 0, the ship having touched the store
            // icon after the last enemy fell, the player not dying with health at least 0, and the
            // latch still open.
            if (ddd.TruckArriveTimer <= 0 && storeIcon.canHit && !player.isDying && Player.health >= 0 && !onlyGoThroughLevelEndOnce) {

                onlyGoThroughLevelEndOnce = true;

                // Rubys, Topaz, Sapphire, Amethyst
                Player.score += amethystGems.size;
                // The level-end bonus counts the items still lying in the level, not the
                // stockpiles, since collected items are removed from these lists. Gems add,
                // diamonds add double, then each metal count adds 2, 4, 6 or 8 times over.
                // Example: score 200, plus 14 of the four gems and 1 diamond, gives 216; 3 copper
                // add 6 = 222; 2 silver add 8 = 230; 1 gold adds 6 = 236; 1 platinum adds 8 = 244.
                Player.score += rubyGems.size;
                Player.score += topazGems.size;
                Player.score += sapphireGems.size;

                // Diamonds
                Player.score += diamondGems.size * 2;

                // Copper
                Player.score += copperMetals.size * 2;

                // Silver
                Player.score += silverMetals.size * 4;

                // Gold
                Player.score += goldMetals.size * 6;

                // Platinum
                Player.score += platinumMetals.size * 8;

                // Refreshes the score text on the player from the new total before leaving.
                player.updatep1ScoreDisplay();

                // Records level 1 in Global_2 and in ddd.GameSettings, and flushes the setting so
                // it is written out.
                Global_2.WhatLevel = 1;

                ddd.GameSettings.putInteger("whatLevel", 1);
                ddd.GameSettings.flush();

                // Sound plays once, and only when volume is not muted.
                if (!SetVolumeToZero) {
                    if (!playSoundOnce) {
                        playSoundOnce = true;
                        reverseSlide.play();
                    }
                }

                // Same hand-over pattern as the lose paths: camera to the origin, audio freed,
                // then the Store screen.
                camera.position.y = 0;
                camera.position.x = 0;
                camera.update();
                dispose();
                game.setScreen(new Store(game));
            }

            // Counts down only on play frames and stops at 0, which the level-end test looks for.
            if (ddd.TruckArriveTimer > 0) {
                ddd.TruckArriveTimer--;
            }

            // Shake is applied last, after drawing and collisions.
            update(delta);
        }
    }

    /**
     * Sets storeIcon.canHit once the player's ship overlaps the icon with no enemies left. This
     * method never clears it.
     */
    private void checkPlayerShipCollisions() {
        if (shipv1.rect.overlaps(storeIcon.rect) && evilShips.size <= 0) {
            storeIcon.canHit = true;
        }
    }

    /**
     * Topaz pickup. The player's ship scores 3 and adds to the player's stockpile. An enemy ship
     * costs the player 3 and adds to its own stockpile, which goes back into the level when that
     * ship is destroyed. An item touching both in the same frame goes to the player's ship only.
     */
    private void checkTopazCollisions(Array<Topaz> topazGems) {
        Iterator<Topaz> iter = topazGems.iterator();
        while (iter.hasNext()) {
            Topaz d = iter.next();
            // removeValue with true compares by identity, so only this exact item leaves the list.
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }
                Player.score += 3;
                p1TopazStockpile++;
                d.isDead = true;
                topazGems.removeValue(d, true);
            }

            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();
                // isDead also stops a second enemy taking the same item, so the first overlapping
                // enemy in list order wins.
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
     * Silver pickup, worth 8: +8 and a stockpile point when the player's ship takes it, -8 and a
     * point on the enemy's silverStockpile when an enemy does. It uses the same player-first and
     * first-enemy-wins order as the topaz check.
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
                p1SilverStockpile++;
                d.isDead = true;
                silverMetals.removeValue(d, true);
            }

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
     * Sapphire pickup, worth 6 either way, with the same order as the topaz check. For example,
     * score 50 becomes 56 on a player pickup or 44 when an enemy takes it.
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
                p1SapphireStockpile++;
                d.isDead = true;
                sapphireGems.removeValue(d, true);
            }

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
     * Ruby pickup, worth 7 either way. The enemy's rubyStockpile comes back as new rubies at the
     * world centre if that enemy dies.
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
                p1RubyStockpile++;
                d.isDead = true;
                rubyGems.removeValue(d, true);
            }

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
     * Platinum pickup, the highest value here at 25 either way; the level starts with only one or
     * two.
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
                p1PlatinumStockpile++;
                d.isDead = true;
                platinumMetals.removeValue(d, true);
            }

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
     * Gold pickup, worth 15 either way, with the same player-first order.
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
                p1GoldStockpile++;
                d.isDead = true;
                goldMetals.removeValue(d, true);
            }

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
     * Food raises health instead of a stockpile. The player's ship gains 1 score and 30
     * Player.health; an enemy costs 1 score and gains 20 on that enemy's own health. Both are
     * capped at their maximum.
     */
    private void checkFoodCollisions(Array<Food> foodHealth) {
        Iterator<Food> iter = foodHealth.iterator();
        while (iter.hasNext()) {
            Food d = iter.next();
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }
                Player.score++;

                // Healing adds 30 up to the maximum: with a maximum of 100, 90 becomes 100.
                if (Player.health <= Player.healthMax) {
                    Player.health += 30;
                }
                if (Player.health >= Player.healthMax) {
                    Player.health = Player.healthMax;
                }

                d.isDead = true;
                foodHealth.removeValue(d, true);
            }

            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();
                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }
                    Player.score--;

                    // Enemy heal, capped like the player's: with healthMax 100, 85 goes to 105 and
                    // is then cut back to 100.
                    if (es.health <= es.healthMax) {
                        es.health += 20;
                    }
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
     * Diamond pickup, worth 13 either way. Diamonds also count double in the level-end bonus.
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
                p1DiamondStockpile++;
                d.isDead = true;
                diamondGems.removeValue(d, true);
            }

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
     * Copper pickup, worth 1 either way, though copper counts 2 each in the level-end bonus.
     */
    private void checkCopperCollisions(Array<Copper> copperMetals) {
        Iterator<Copper> iter = copperMetals.iterator();
        while (iter.hasNext()) {
            Copper d = iter.next();
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }
                Player.score++;
                p1CopperStockpile++;
                d.isDead = true;
                copperMetals.removeValue(d, true);
            }

            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();
                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }
                    Player.score--;
                    es.copperStockpile++;
                    d.isDead = true;
                    copperMetals.removeValue(d, true);
                }
            }
        }
    }

    /**
     * Amethyst pickup, worth 1 either way, with the same player-first order.
     */
    private void checkAmethystCollisions(Array<Amethyst> amethystGems) {
        Iterator<Amethyst> iter = amethystGems.iterator();
        while (iter.hasNext()) {
            Amethyst d = iter.next();
            if (d.rect.overlaps(shipv1.rect)) {
                if (!Global_2.SetVolumeToZero) {
                    player.playRandomKickSound(6);
                }
                Player.score++;
                p1AmethystStockpile++;
                d.isDead = true;
                amethystGems.removeValue(d, true);
            }

            Iterator<EvilShip> iter2 = evilShips.iterator();
            while (iter2.hasNext()) {
                EvilShip es = iter2.next();
                if (!d.isDead && es.rect.overlaps(d.rect)) {
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomKickSound(6);
                    }
                    Player.score--;
                    es.amethystStockpile++;
                    d.isDead = true;
                    amethystGems.removeValue(d, true);
                }
            }
        }
    }

    /**
     * Settles combat for each live enemy in three passes: its hull touching the player; its gun's
     * shots against the player's ship and parts; then the player's gun shots and the player's own
     * shots against it. A hit spends a shot by clearing canHit and setting ballLife to 0, and
     * every test needs canHit, so a shot damages at most one target. Each break gains or costs 100
     * once.
     */
    public void checkEvilShipCollisions(Array<EvilShip> evilShips, Shipv1 shipv1) {

        Iterator<EvilShip> iter = evilShips.iterator();

        while (iter.hasNext()) {
            EvilShip d = iter.next();

            if (!d.isDead) {

                // Contact damage lands once per touch. A hit clears canHit, and a frame where the
                // ships no longer touch sets it true again. So the 50 points repeat only after the
                // ships separate.
                if (Player.health > 0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying) {
                    d.canHit = false;
                    Player.health -= 50;
                    if (!Global_2.SetVolumeToZero) {
                        player.playRandomHurtSound(6);
                    }
                    Player.score -= 2;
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

                // Enemy shots test the ship, then the gun, engine and drill. A shot overlapping
                // several is spent on the first. With one enemy each hit does 30, so a piece at
                // 100 health goes to 70, 40, 10, then -20 and breaks on the fourth hit.
                Iterator<Ball> enemyGunBallIter = d.enemyGun.balls.iterator();
                while (enemyGunBallIter.hasNext()) {
                    Ball b = enemyGunBallIter.next();
                    if (Global_2.shipv1Health > 0 && b.rect.overlaps(shipv1.rect) && b.canHit && !b.isDead) {
                        b.canHit = false;
                        b.ballLife = 0;
                        Global_2.shipv1Health -= getDamageBasedOnHowManyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) {
                            player.playRandomHurtSound(6);
                        }
                        Player.score--;
                        // The isBroken flag makes the 100 point penalty and click happen once, at
                        // the hit that takes health to 0 or below.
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
                        Player.score--;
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
                        Player.score--;
                        if (!engine.isBroken && Global_2.engineHealth <= 0) {
                            Player.score -= 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }
                            engine.isBroken = true;
                            // A broken engine also clears the player's hasEngines.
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
                        Player.score--;
                        if (!drill.isBroken && Global_2.drillHealth <= 0) {
                            Player.score -= 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }
                            drill.isBroken = true;
                        }
                    }
                }

                // The player gun's shots can hit this enemy's hull, gun or engine, with damage
                // from the enemy-side table.
                Iterator<Ball> gunBallIter = gun.balls.iterator();
                while (gunBallIter.hasNext()) {
                    Ball b = gunBallIter.next();
                    if (d.health > 0 && b.rect.overlaps(d.rect) && b.canHit && !b.isDead) {
                        b.canHit = false;
                        b.ballLife = 0;
                        // With one enemy each hit does 10, so a hull at 25 goes to 15, then 5,
                        // then -5 on the third hit, which kills it.
                        d.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) {
                            click.play();
                        }
                        Player.score++;
                        if (!d.isDead && d.health <= 0) {
                            Player.score += 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }
                            d.isDead = true;

                            // Every explosion is moved to a random point within 100 of the dead
                            // ship on each axis and restarted, so one kill replays all 500 at
                            // once.
                            for (int x = 0; x < explosions.size; x++) {
                                explosions.get(x).rect.x = d.rect.x + MathUtils.random(-100f, 100f);
                                explosions.get(x).rect.y = d.rect.y + MathUtils.random(-100f, 100f);
                                explosions.get(x).isDead = false;
                                explosions.get(x).isResetAnimation = false;
                            }

                            // The enemy's stockpiles go back into the level as new items at the
                            // world centre; a count of 0 adds nothing. For example, 3 rubies the
                            // enemy took earlier become 3 new rubies the player can still collect.
                            if (d.amethystStockpile > 0) {
                                for (int x = 0; x < d.amethystStockpile; x++) {
                                    Amethyst amethyst = amethysts.obtain();
                                    amethyst.rect.x = 960;
                                    amethyst.rect.y = 505;
                                    amethystGems.add(amethyst);
                                }
                            }

                            if (d.copperStockpile > 0) {
                                for (int x = 0; x < d.copperStockpile; x++) {
                                    Copper copper = coppers.obtain();
                                    copper.rect.x = 960;
                                    copper.rect.y = 505;
                                    copperMetals.add(copper);
                                }
                            }
                            if (d.diamondStockpile > 0) {
                                for (int x = 0; x < d.diamondStockpile; x++) {
                                    Diamond diamond = diamonds.obtain();
                                    diamond.rect.x = 960;
                                    diamond.rect.y = 505;
                                    diamondGems.add(diamond);
                                }
                            }
                            if (d.goldStockpile > 0) {
                                for (int x = 0; x < d.goldStockpile; x++) {
                                    Gold gold = golds.obtain();
                                    gold.rect.x = 960;
                                    gold.rect.y = 505;
                                    goldMetals.add(gold);
                                }
                            }
                            if (d.platinumStockpile > 0) {
                                for (int x = 0; x < d.platinumStockpile; x++) {
                                    Platinum platinum = platinums.obtain();
                                    platinum.rect.x = 960;
                                    platinum.rect.y = 505;
                                    platinumMetals.add(platinum);
                                }
                            }
                            if (d.rubyStockpile > 0) {
                                for (int x = 0; x < d.rubyStockpile; x++) {
                                    Ruby ruby = rubies.obtain();
                                    ruby.rect.x = 960;
                                    ruby.rect.y = 505;
                                    rubyGems.add(ruby);
                                }
                            }
                            if (d.sapphireStockpile > 0) {
                                for (int x = 0; x < d.sapphireStockpile; x++) {
                                    Sapphire sapphire = sapphires.obtain();
                                    sapphire.rect.x = 960;
                                    sapphire.rect.y = 505;
                                    sapphireGems.add(sapphire);
                                }
                            }
                            if (d.silverStockpile > 0) {
                                for (int x = 0; x < d.silverStockpile; x++) {
                                    Silver silver = silvers.obtain();
                                    silver.rect.x = 960;
                                    silver.rect.y = 505;
                                    silverMetals.add(silver);
                                }
                            }
                            if (d.topazStockpile > 0) {
                                for (int x = 0; x < d.topazStockpile; x++) {
                                    Topaz topaz = topazs.obtain();
                                    topaz.rect.x = 960;
                                    topaz.rect.y = 505;
                                    topazGems.add(topaz);
                                }
                            }
                            // Removed by identity; once the last enemy goes, the store icon
                            // appears and can be reached, and both damage tables drop to their
                            // zero-or-one-ship values.
                            evilShips.removeValue(d, true);
                        }
                    }
                    // A broken enemy gun gives 100 once; its health test then blocks further hits
                    // on it.
                    if (d.enemyGun.health > 0 && b.rect.overlaps(d.enemyGun.rect) && b.canHit && !b.isDead) {
                        System.out.println("collidng with the gun!");
                        b.canHit = false;
                        b.ballLife = 0;
                        d.enemyGun.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) {
                            player.playRandomHurtSound(6);
                        }
                        Player.score++;
                        if (!d.enemyGun.isBroken && d.enemyGun.health <= 0) {
                            Player.score += 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }
                            d.enemyGun.isBroken = true;
                        }
                    }
                    // A broken enemy engine sets the enemy's speed to 0, on top of the 100 points.
                    if (d.enemyEngine.health > 0 && b.rect.overlaps(d.enemyEngine.rect) && b.canHit && !b.isDead) {
                        System.out.println("collidng with the engine!");
                        b.canHit = false;
                        b.ballLife = 0;
                        d.enemyEngine.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) {
                            player.playRandomHurtSound(6);
                        }
                        Player.score++;
                        if (!d.enemyEngine.isBroken && d.enemyEngine.health <= 0) {
                            Player.score += 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }
                            d.enemyEngine.isBroken = true;
                            d.speed = 0;
                        }
                    }
                }

                // The player's own shots can hit only the hull. A kill gives the same 100 points,
                // explosions and drops as the gun path above.
                Iterator<Ball> playerBallIter = player.balls.iterator();
                while (playerBallIter.hasNext()) {
                    Ball b = playerBallIter.next();
                    if (d.health > 0 && b.rect.overlaps(d.rect) && b.canHit && !b.isDead) {
                        b.canHit = false;
                        b.ballLife = 0;
                        d.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
                        if (!Global_2.SetVolumeToZero) {
                            click.play();
                        }
                        Player.score++;
                        if (!d.isDead && d.health <= 0) {
                            Player.score += 100;
                            if (!Global_2.SetVolumeToZero) {
                                click.play();
                            }
                            d.isDead = true;

                            for (int x = 0; x < explosions.size; x++) {
                                explosions.get(x).rect.x = d.rect.x + MathUtils.random(-100f, 100f);
                                explosions.get(x).rect.y = d.rect.y + MathUtils.random(-100f, 100f);
                                explosions.get(x).isDead = false;
                                explosions.get(x).isResetAnimation = false;
                            }
                            if (d.amethystStockpile > 0) {
                                for (int x = 0; x < d.amethystStockpile; x++) {
                                    Amethyst amethyst = amethysts.obtain();
                                    amethyst.rect.x = 960;
                                    amethyst.rect.y = 505;
                                    amethystGems.add(amethyst);
                                }
                            }
                            if (d.copperStockpile > 0) {
                                for (int x = 0; x < d.copperStockpile; x++) {
                                    Copper copper = coppers.obtain();
                                    copper.rect.x = 960;
                                    copper.rect.y = 505;
                                    copperMetals.add(copper);
                                }
                            }
                            if (d.diamondStockpile > 0) {
                                for (int x = 0; x < d.diamondStockpile; x++) {
                                    Diamond diamond = diamonds.obtain();
                                    diamond.rect.x = 960;
                                    diamond.rect.y = 505;
                                    diamondGems.add(diamond);
                                }
                            }
                            if (d.goldStockpile > 0) {
                                for (int x = 0; x < d.goldStockpile; x++) {
                                    Gold gold = golds.obtain();
                                    gold.rect.x = 960;
                                    gold.rect.y = 505;
                                    goldMetals.add(gold);
                                }
                            }
                            if (d.platinumStockpile > 0) {
                                for (int x = 0; x < d.platinumStockpile; x++) {
                                    Platinum platinum = platinums.obtain();
                                    platinum.rect.x = 960;
                                    platinum.rect.y = 505;
                                    platinumMetals.add(platinum);
                                }
                            }
                            if (d.rubyStockpile > 0) {
                                for (int x = 0; x < d.rubyStockpile; x++) {
                                    Ruby ruby = rubies.obtain();
                                    ruby.rect.x = 960;
                                    ruby.rect.y = 505;
                                    rubyGems.add(ruby);
                                }
                            }
                            if (d.sapphireStockpile > 0) {
                                for (int x = 0; x < d.sapphireStockpile; x++) {
                                    Sapphire sapphire = sapphires.obtain();
                                    sapphire.rect.x = 960;
                                    sapphire.rect.y = 505;
                                    sapphireGems.add(sapphire);
                                }
                            }
                            if (d.silverStockpile > 0) {
                                for (int x = 0; x < d.silverStockpile; x++) {
                                    Silver silver = silvers.obtain();
                                    silver.rect.x = 960;
                                    silver.rect.y = 505;
                                    silverMetals.add(silver);
                                }
                            }
                            if (d.topazStockpile > 0) {
                                for (int x = 0; x < d.topazStockpile; x++) {
                                    Topaz topaz = topazs.obtain();
                                    topaz.rect.x = 960;
                                    topaz.rect.y = 505;
                                    topazGems.add(topaz);
                                }
                            }
                            evilShips.removeValue(d, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Damage per enemy shot on the player's side, falling as enemies grow in number: 0 or 1 gives
     * 30, 2 or 3 gives 20, 4 or 5 gives 10, 6 or 7 gives 5, 8 or 9 gives 3, 10 or 11 gives 2, and
     * 12 or more gives 1.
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
        }

        return 1;
    }

    /**
     * Damage per player shot on an enemy, rising with enemy count: 0 or 1 gives 10, 2 or 3 gives
     * 12, 4 or 5 gives 14, 6 or 7 gives 16, 8 or 9 gives 18, 10 or 11 gives 20, and 12 or more
     * gives 30. The loader's single enemy therefore takes 10 a hit.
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
        }

        return 30;
    }

    /**
     * Picks a number from 1 to numberOfSounds and plays the click mapped to it, unless all volume
     * is off. Picks above 6 match no branch and play nothing, so 6 uses every branch.
     */
    public void playRandomClickSound(int numberOfSounds) {
        int randomSound = MathUtils.random(1, numberOfSounds);
        if (!SetVolumeToZero) {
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
     * Frees the music, this screen's sounds and the player. Every call in the shown code comes
     * from a play frame, where the loader has already created the player that player.dispose
     * needs.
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
        // Passing true re-centres the camera on the world, which also undoes any shake offset.
        // Music restarts here unless the player has turned it off.
        vport.update(width, height, true);
        if (!levelMusic.isPlaying()) {
            if (!IsMusicPaused) {
                levelMusic.play();
            }
        }
    }

    @Override
    public void hide() {
        // Pauses the music when another screen takes over, unless the player has turned music off.
        if (levelMusic.isPlaying()) {
            if (!IsMusicPaused) {
                levelMusic.pause();
            }
        }
    }

    @Override
    public void pause() {
        // Same rule on app pause: the music stops only if it is playing and the player has not
        // turned it off.
        if (levelMusic.isPlaying()) {
            if (!IsMusicPaused) {
                levelMusic.pause();
            }
        }
    }

    @Override
    public void resume() {
        // Restarts the music on app resume if it is stopped and the player has not turned it off.
        if (!levelMusic.isPlaying()) {
            if (!IsMusicPaused) {
                levelMusic.play();
            }
        }
    }

}
