/*
 * Screen for customising an icon, a banner and a signing key, plus a static routine that rebuilds
 * and re-signs an APK with the customised images. initViews loads the saved images from the app's
 * files directory and the credentials from diy.json, and registers the activity on the default
 * EventBus. onClick checks a chosen keystore against the running APK, copies it to files/gj_sign
 * and runs a BuildTask off the main thread. buildSignedApk reads gj_ico.png, gj_banner.png,
 * diy.json and gj_sign from that same directory, so those files link the screen to the build step.
 */
package com.weltatro.appmanage.ui;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cf.ManifestReader;

import com.android.apksig.ApkSigner;
import com.bumptech.glide.d_2;
import com.huawei.gjservice.R;
import com.hjq.toast.Toaster;
import com.weltatro.appmanage.base.AppStart;
import com.weltatro.appmanage.util.ApkSignUtils;
import com.weltatro.appmanage.util.AppRuntime;
import com.weltatro.appmanage.util.FileUtils;

import d0.PathBuilder;

import da.BaseActivity;

import fa.StorageManager;
import fa.StorageRoot;

import gf.StringUtils;

import ha.FilePickDialog;
import ha.FilePresenter;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.task.TaskObserver;

import ua.BuildTask;

import x9.KeyFile;

import z7.ListItem;

import q4.ListUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//自定义图标 横幅 签名文件
public class ActivityGjDiy extends BaseActivity implements View.OnClickListener, View.OnKeyListener
{
    /**
     * First keystore type tried by the loop in buildSignedApk: 0 is PKCS12, then 1 is BKS and 2 is
     * JKS.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Set on ACTION_DOWN in onKey and cleared on the matching ACTION_UP, so an UP with no DOWN
     * seen first on an edit field is ignored.
     */
    public boolean keyDown = false;
    public ConstraintLayout keyLayout;
    public FilePresenter filePresenter;

    /**
     * Signing settings from diy.json (sign_file, sign_password, sign_alias, sign_alias_password,
     * sign_type); initViews replaces a missing or unparsable file with an empty ListItem, so it is
     * never null after initViews.
     */
    public ListItem signConfig = null;

    public ImageView iconView;
    public ImageView bannerView;
    public TextView selectKeyButton;
    public TextView keyFileView;
    public EditText passwordEdit;
    public EditText aliasEdit;
    public EditText aliasPasswordEdit;

    public TextView okButton;

    /**
     * Keystore checked by the OK button; it stays null until assigned elsewhere, and OK then shows
     * a toast and stops.
     */
    public KeyFile selectedKeyFile;

    /**
     * Set to "" by the recovery button to drop a pending custom icon; bannerPath below works the
     * same way for the banner.
     */
    public String customIconPath;
    public String bannerPath;
    public String diyJsonPath;

    @Override
    public final int getLayoutId() { return R.layout.activity_gj_diy; }

    /**
     * Must run before onClick or onKey, because it assigns every view field and signConfig that
     * those handlers use.
     */
    @Override
    public final void initViews()
    {
        // Registration is paired with the unregister in onDestroy; the activity would otherwise
        // stay referenced by the bus after it is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        iconView = findViewById(R.id.v_icon);
        bannerView = findViewById(R.id.v_banner);
        // A saved custom image takes priority over the bundled drawable; the banner check below
        // uses the same rule.
        if (FileUtils.exists(getFilesDir()+"/gj_ico.png")) {
            iconView.setImageURI(Uri.parse(getFilesDir()+"/gj_ico.png"));
        }
        else {
            iconView.setImageResource(R.drawable.gj_ico);
        }
        if (FileUtils.exists(getFilesDir()+"/gj_banner.png")) {
            bannerView.setImageURI(Uri.parse(getFilesDir()+"/gj_banner.png"));
        }
        else {
            bannerView.setImageResource(R.drawable.gj_banner);
        }
        iconView.setOnClickListener(this);
        bannerView.setOnClickListener(this);

        selectKeyButton = findViewById(R.id.v_btn_select3);
        findViewById(R.id.v_btn_select1).setOnClickListener(this);
        findViewById(R.id.v_btn_select2).setOnClickListener(this);
        selectKeyButton.setOnClickListener(this);
        findViewById(R.id.v_btn_recovery1).setOnClickListener(this);
        findViewById(R.id.v_btn_recovery2).setOnClickListener(this);
        findViewById(R.id.v_btn_return).setOnClickListener(this);
        okButton = findViewById(R.id.v_btn_ok);
        okButton.setOnClickListener(this);
        findViewById(R.id.v_btn_select1).requestFocus();

        keyFileView = findViewById(R.id.v_key_file);
        passwordEdit = findViewById(R.id.v_edit_password);
        aliasEdit = findViewById(R.id.v_edit_alias);
        aliasPasswordEdit = findViewById(R.id.v_edit_alias_password);

        passwordEdit.setOnKeyListener(this);
        aliasEdit.setOnKeyListener(this);
        aliasPasswordEdit.setOnKeyListener(this);

        keyLayout = findViewById(R.id.v_lay_key);

        diyJsonPath = getFilesDir()+"/diy.json";
        // Any read or parse failure is swallowed, so a corrupt diy.json behaves like a missing one
        // and the fields stay empty.
        if (FileUtils.exists(diyJsonPath)) {
            try {
                signConfig = ListUtils.parse(ListUtils.readText(new File(diyJsonPath))).toListItem();
                // Credentials are shown only when a keystore was saved before; the password fields
                // are filled from the stored strings.
                if (signConfig.values.containsKey("sign_file")) {
                    keyFileView.setText(new File(signConfig.get("sign_file").asString()).getName());
                    passwordEdit.setText(signConfig.get("sign_password").asString());
                    aliasEdit.setText(signConfig.get("sign_alias").asString());
                    aliasPasswordEdit.setText(signConfig.get("sign_alias_password").asString());
                }
            } catch (Exception e) {
            }
        }
        if (signConfig==null) {
            signConfig = new ListItem();
        }

        // The key section is hidden when the running app's SHA-256 signature equals one of five
        // string resources (upper-cased before comparing). buildSignedApk uses a bundled raw
        // keystore for exactly these five cases, so no user keystore is needed.
        if (AppRuntime.current.signSha256.equals(getString(R.string.sign_sha256_ys).toUpperCase()) || AppRuntime.current.signSha256.equals(getString(R.string.sign_sha256_gj).toUpperCase())
                || AppRuntime.current.signSha256.equals(getString(R.string.sign_sha256_rk3288).toUpperCase()) || AppRuntime.current.signSha256.equals(getString(R.string.sign_sha256_fske).toUpperCase())
                || AppRuntime.current.signSha256.equals(getString(R.string.sign_sha256_sc9853).toUpperCase())) {
            keyLayout.setVisibility(View.GONE);
        }

        //创建文件选取窗口
        filePresenter = new FilePresenter(this, this);

    }

    @Override
    public void onClick(View v) {
        // The icon and banner image views act the same as their select buttons; the clicked view
        // goes to IconCallback, which receives request code 17.
        if (v.getId()==R.id.v_icon||v.getId()==R.id.v_btn_select1||v.getId()==R.id.v_banner||v.getId()==R.id.v_btn_select2) {
            new FilePickDialog(this, this).show("选择图标(.png)", new qa.IconCallback(this, 17, v));
        }
        else if (v.getId()==R.id.v_btn_return) {
            finish();
        }
        else if (v.getId()==R.id.v_btn_select3) {
            //选择签名
            new FilePickDialog(this, this).show("选择图标(.png)", new BuildTask(this));
        }
        else if (v.getId()==R.id.v_btn_recovery1) {
            // Resetting shows the raw fallback image when a custom file exists, or the bundled
            // drawable when none does; the saved file itself is not deleted here.
            customIconPath = "";
            if (FileUtils.exists(getFilesDir()+"/gj_ico.png")) {
                iconView.setImageResource(R.raw.gj_ico2);
            }
            else {
                iconView.setImageResource(R.drawable.gj_ico);
            }
        }
        else if (v.getId()==R.id.v_btn_recovery2) {
            bannerPath = "";
            if (FileUtils.exists(getFilesDir()+"/gj_banner.png")) {
                bannerView.setImageResource(R.raw.gj_banner2);
            }
            else {
                bannerView.setImageResource(R.drawable.gj_banner);
            }
        }
        else if (v.getId()==R.id.v_btn_ok) {
            //签名设置
            if (keyLayout.getVisibility()!=View.GONE) {

                // Three checks run in order, and each failure shows a toast and returns before
                // anything is copied or built: a keystore is chosen, it exists, and the passwords
                // open it.
                if (selectedKeyFile == null) {
                    FileUtils.showToast("请选择jks签名文件");
                    return;
                }
                if (!FileUtils.exists(selectedKeyFile.path)) {
                    FileUtils.showToast("jks签名文件不存在");
                    return;
                }

                signConfig.put("sign_file", selectedKeyFile.path);
                signConfig.put("sign_password", passwordEdit.getText().toString());
                signConfig.put("sign_alias", aliasEdit.getText().toString());
                signConfig.put("sign_alias_password", aliasPasswordEdit.getText().toString());

                // The keystore type is the upper-cased file extension, e.g. "release.jks" gives
                // "JKS" and "cert.p12" gives "P12", which becomes "PKCS12". A path with no dot
                // makes lastIndexOf return -1, so the whole path is kept.
                String sign_type = selectedKeyFile.path;
                sign_type = sign_type.substring(sign_type.lastIndexOf(".") + 1);
                signConfig.put("sign_type", sign_type.toUpperCase());
                if (signConfig.get("sign_type").asString().equals("P12")) {
                    signConfig.put("sign_type", "PKCS12");
                }
                try {
                    String apkPath = signConfig.get("sign_file").asString();
                    // Any exception from opening the keystore with the alias and both passwords is
                    // reported as a wrong file or password.
                    ApkSignUtils.verifyKeyStore(new File(apkPath), signConfig.get("sign_alias").asString()
                            , signConfig.get("sign_password").asString(), signConfig.get("sign_alias_password").asString());
                } catch (Exception e) {
                    FileUtils.showToast("签名文件或签名密码不正确");
                    return;
                }
                try {
                    String apkPath = AppRuntime.current.apkPath;
                    File apk = new File(apkPath);
                    String signPath = signConfig.get("sign_file").asString();
                    // The keystore must match the signature of the APK at
                    // AppRuntime.current.apkPath; a mismatch is thrown as a message and shown as a
                    // toast.
                    if (!ApkSignUtils.matchesSignature(apk, new File(signPath), signConfig.get("sign_alias").asString(), signConfig.get("sign_password").asString())) {
                        throw new Exception("签名与当前APK签名不匹配");
                    }
                } catch (Exception e) {
                    FileUtils.showToast(String.valueOf(e.getMessage()));
                    return;
                }
                // The copy at files/gj_sign is the file buildSignedApk loads for signers that are
                // not one of the five built-in ones.
                FileUtils.copyFile(selectedKeyFile.path, getFilesDir()+"/gj_sign");
            }
            else {
                try {
                    // With the key section hidden, sign_file is removed so a built-in key applies;
                    // a failure here is ignored.
                    signConfig.remove("sign_file");
                } catch (Exception e) {
                }
            }
            // BuildTask runs on the io scheduler and its result goes to a TaskObserver with code
            // 15 on the main thread, so the UI is not blocked while the APK is built.
            Observable.fromCallable(new BuildTask(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskObserver(15, this));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(String item){
    }

    /**
     * Moves focus between the three edit fields with D-pad up and down. Only DPAD_UP returns true,
     * so a DPAD_DOWN event still reaches the other handlers after focus moves.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // Events other than ACTION_UP return false, so a held key's repeated DOWN events only set
        // the flag.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            keyDown = true;
        if (event.getAction() != KeyEvent.ACTION_UP)
            return false;
        if (!keyDown)
            return false;
        keyDown = false;

        boolean consume = false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (v.getId()==R.id.v_edit_alias_password) {
                okButton.requestFocus();
            }
            else if (v.getId()==R.id.v_edit_alias) {
                aliasPasswordEdit.requestFocus();
            }
            else if (v.getId()==R.id.v_edit_password) {
                aliasEdit.requestFocus();
            }
        }
        else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (v.getId()==R.id.v_edit_alias_password) {
                aliasEdit.requestFocus();
            }
            else if (v.getId()==R.id.v_edit_alias) {
                passwordEdit.requestFocus();
            }
            else if (v.getId()==R.id.v_edit_password) {
                selectKeyButton.requestFocus();
            }
            consume = true;
        }
        return consume;
    }

    /**
     * Rewrites the APK at apkPath with the custom icon and banner bytes, strips the old signature,
     * signs it with v1 and v2 schemes, and returns the absolute path of the signed file. It throws
     * "不需要修改" when neither custom image exists or the APK belongs to another package.
     */
    public static String buildSignedApk(String apkPath) throws Throwable {
        File icoFile = new File(AppStart.app.getFilesDir()+"/gj_ico.png");
        File bannerFile = new File(AppStart.app.getFilesDir()+"/gj_banner.png");

        if (!icoFile.exists()&&!bannerFile.exists()) throw new Exception("不需要修改");

        String iconPath = null;
        String bannerDrawablePath = null;

        // The manifest is read twice: the package name is checked after the first read, and the
        // text for the icon and banner attributes is taken after the second. Each path is the text
        // between the first attribute opening and the next quote.
        try (ManifestReader reader = new ManifestReader(apkPath)) {
            reader.read();
            if (!reader.manifest.packageName.equals(AppStart.app.getPackageName())) {
                throw new Exception("不需要修改");
            }
            reader.read();
            String xml = reader.manifestText;
            iconPath = StringUtils.between(xml, "icon=\"", "\"", false);
            bannerDrawablePath = StringUtils.between(xml, "banner=\"", "\"", false);
        }

        byte[] icoBytes = null;
        byte[] bannerBytes = null;

        // An image that is missing or unreadable leaves its byte array null, so the matching entry
        // is copied unchanged below.
        if (FileUtils.isReadable(icoFile)) {
            icoBytes = FileUtils.readAllBytes(new FileInputStream(icoFile));
        }
        if (FileUtils.isReadable(bannerFile)) {
            bannerBytes = FileUtils.readAllBytes(new FileInputStream(bannerFile));
        }

        Toaster.showLong("正在修改自定义图标");

        String storagePath = AppStart.app.getFilesDir()+"/cache/";
        StorageRoot sr = StorageManager.config;
        // With no configured storage root the cache sits under the app's files directory;
        // otherwise it is "<root>/.<package>/cache/".
        if (!sr.getPath().isEmpty()) {
            storagePath = sr.getPath()+"/."+AppStart.app.getPackageName()+"/cache/";
        }
        new File(storagePath).mkdirs();
        // Temporary and output files are named by the current time in milliseconds inside the
        // cache directory.
        File uautoApk = new File(PathBuilder.path(storagePath, "/").append(System.currentTimeMillis()).toString());

        try (ZipFile zipFile = new ZipFile(new File(apkPath))) {
            try (ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(uautoApk)))) {
                Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
                while (zipEntries.hasMoreElements()) {
                    ZipEntry zipEntry = zipEntries.nextElement();
                    // META-INF entries are dropped, so the old signature files are not carried
                    // into the output and the signer writes new ones.
                    if (zipEntry.getName().startsWith("META-INF/")) {
                        continue;
                    }

                    // 创建新的 ZipEntry
                    ZipEntry newEntry = new ZipEntry(zipEntry.getName());
                    // Each entry keeps its compression method; only STORED entries need size,
                    // compressed size and CRC set before putNextEntry, and ZipOutputStream fails
                    // on a STORED entry that lacks them.
                    newEntry.setMethod(zipEntry.getMethod());
                    //如果为存储模式,直接写入原大小一样
                    if (newEntry.getMethod() == ZipEntry.STORED) {
                        // For a replaced STORED image, the size and CRC are computed from the new
                        // bytes; a 4096-byte icon gives size 4096 and compressed size 4096.
                        if (zipEntry.getName().equals(iconPath)&&icoBytes!=null) {
                            newEntry.setSize(icoBytes.length);
                            newEntry.setCompressedSize(icoBytes.length);
                            CRC32 crc32 = new CRC32();
                            crc32.update(icoBytes);
                            newEntry.setCrc(crc32.getValue());
                        }
                        else if (zipEntry.getName().equals(bannerDrawablePath)&&bannerBytes!=null) {
                            newEntry.setSize(bannerBytes.length);
                            newEntry.setCompressedSize(bannerBytes.length);
                            CRC32 crc32 = new CRC32();
                            crc32.update(bannerBytes);
                            newEntry.setCrc(crc32.getValue());
                        }
                        else {
                            newEntry.setSize(zipEntry.getSize());
                            newEntry.setCompressedSize(zipEntry.getCompressedSize());
                            newEntry.setCrc(zipEntry.getCrc());
                        }
                    }
                    // Extra fields are cleared, so padding or other data stored there in the
                    // source archive is not copied.
                    newEntry.setExtra(null); // 清除额外字段
                    zipOutputStream.putNextEntry(newEntry);
                    // Replacement bytes are written in place of the entry's data only when the
                    // name equals the manifest path and the bytes were read; all other entries are
                    // streamed through an 8 KB buffer.
                    if (zipEntry.getName().equals(iconPath)&&icoBytes!=null) {
                        zipOutputStream.write(icoBytes);
                    }
                    else if (zipEntry.getName().equals(bannerDrawablePath)&&bannerBytes!=null) {
                        zipOutputStream.write(bannerBytes);
                    }
                    else {
                        try (InputStream zipStream = zipFile.getInputStream(zipEntry)) {
                            byte[] buffer = new byte[8192];
                            int bytesRead;
                            while ((bytesRead = zipStream.read(buffer)) != -1) {
                                zipOutputStream.write(buffer, 0, bytesRead);
                            }
                        }
                    }

                    zipOutputStream.closeEntry();
                }
            }
        }

        // The rewritten archive is opened read-only and handed to d_2.j with a stream to a second
        // timestamped file, which becomes the signer's input.
        File outputFile = new File(PathBuilder.path(storagePath, "/").append(System.currentTimeMillis()).toString());
        try (RandomAccessFile random = new RandomAccessFile(uautoApk, "r")) {
            try (FileOutputStream out = new FileOutputStream(outputFile)) {
                d_2.j(random, out);
            }
        }

        try {
            // The intermediate archive is no longer needed once outputFile is written; a failed
            // delete is ignored.
            uautoApk.delete();
        } catch (Exception e) {
        }

        ListItem sign = null;

        // The credentials come from diy.json as written to disk, not from the activity's
        // signConfig, so they are only present if diy.json has been saved.
        if (new File(AppStart.app.getFilesDir()+"/diy.json").exists()) {
            sign = ListUtils.parse(ListUtils.readText(new File(AppStart.app.getFilesDir()+"/diy.json"))).toListItem();
        }

        String keyPassword = "KEYSTORE_PASSWORD_PLACEHOLDER";
        String keyAlias = "mingkey";
        int type = DEFAULT_MODE;
        String storePassword = "KEYSTORE_PASSWORD_PLACEHOLDER";
        KeyStore ks = null;
        InputStream fileInputStream = null;
        // Each pass reopens the key source, tries one store type, and breaks on the first
        // successful load: type 0 is PKCS12, 1 is BKS and 2 is JKS. A failure on type 2 is
        // rethrown, and finally closes the stream opened on every pass.
        for (; type < 3; type++) {
            fileInputStream = null;
            try {
                // Each of the five known signatures selects its own raw keystore and keeps the
                // default alias and passwords; any other signature needs files/gj_sign and the
                // alias and passwords from diy.json.
                if (AppRuntime.current.signSha256.equals(AppStart.app.getString(R.string.sign_sha256_gj).toUpperCase())) {
                    fileInputStream = AppStart.app.getResources().openRawResource(R.raw.jks0);
                }
                else if (AppRuntime.current.signSha256.equals(AppStart.app.getString(R.string.sign_sha256_ys).toUpperCase())) {
                    fileInputStream = AppStart.app.getResources().openRawResource(R.raw.jks1);
                }
                else if (AppRuntime.current.signSha256.equals(AppStart.app.getString(R.string.sign_sha256_rk3288).toUpperCase())) {
                    fileInputStream = AppStart.app.getResources().openRawResource(R.raw.jks3);
                }
                else if (AppRuntime.current.signSha256.equals(AppStart.app.getString(R.string.sign_sha256_fske).toUpperCase())) {
                    fileInputStream = AppStart.app.getResources().openRawResource(R.raw.jks2);
                }
                else if (AppRuntime.current.signSha256.equals(AppStart.app.getString(R.string.sign_sha256_sc9853).toUpperCase())) {
                    fileInputStream = AppStart.app.getResources().openRawResource(R.raw.jks4);
                }
                else {
                    if (!new File(AppStart.app.getFilesDir()+"/gj_sign").exists()) {
                        throw new Exception("签名文件不存在");
                    }
                    storePassword = sign.get("sign_password").asString();
                    keyAlias = sign.get("sign_alias").asString();
                    keyPassword = sign.get("sign_alias_password").asString();
                    fileInputStream = new FileInputStream(new File(AppStart.app.getFilesDir()+"/gj_sign"));
                }
                BouncyCastleProvider BC = new BouncyCastleProvider();
                KeyStore fileKeystore;
                if (type == 0) {
                    fileKeystore = KeyStore.getInstance("PKCS12", BC);
                }
                else if (type == 1) {
                    fileKeystore = KeyStore.getInstance("BKS", BC);
                }
                else {
                    fileKeystore = KeyStore.getInstance("JKS", new c.JksProvider(1));
                }
                fileKeystore.load(fileInputStream, storePassword.toCharArray());
                ks = fileKeystore;
                break;
            } catch (Exception e) {
                if (type==2) throw e;
            } finally {
                if (fileInputStream!=null) fileInputStream.close();
            }
        }

        // The private key and its certificate are both read under the same alias from the keystore
        // that loaded.
        PrivateKey privateKey = (PrivateKey) ks.getKey(keyAlias, keyPassword.toCharArray());
        X509Certificate publicKey = (X509Certificate) ks.getCertificate(keyAlias);

        File finalFile = new File(PathBuilder.path(storagePath, "/").append(System.currentTimeMillis()).toString());
        // The signer is named "CERT", so apksig writes the v1 signature files under META-INF with
        // that name; v3 and v4 are off, and only the v1 and v2 schemes are produced.
        ApkSigner.SignerConfig signConf = new ApkSigner.SignerConfig.Builder("CERT", privateKey, Collections.singletonList(publicKey)).build();
        new ApkSigner.Builder(Collections.singletonList(signConf))
                .setInputApk(outputFile)
                .setOutputApk(finalFile)
                .setCreatedBy("yygj")
                .setV1SigningEnabled(true)
                .setV2SigningEnabled(true)
                .setV3SigningEnabled(false)
                .setV4SigningEnabled(false)
                .build().sign();
        try {
            // The unsigned file is removed after signing; a failed delete is ignored, and only the
            // signed file's path is returned.
            outputFile.delete();
        } catch (Exception e) {
        }
        return finalFile.getAbsolutePath();
    }
}
