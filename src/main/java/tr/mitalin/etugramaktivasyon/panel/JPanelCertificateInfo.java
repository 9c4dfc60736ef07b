/*
 * Shows a modal dialog with details of the first certificate found on a PKCS#11 token and, when
 * the user presses the button, sends that certificate's data to a SOAP service through
 * LorleTiaSoap. The constructor starts the PKCS#11 layer, gathers the certificates of every token
 * it reports into listCertificates, and fills the value labels from the first entry. After
 * construction, show wraps the panel in the dialog and blocks until the dialog is disposed. The
 * button handler either masks a successful result into cepTel, sets isApproved and closes the
 * dialog, or maps short result codes to error messages.
 */
package tr.mitalin.etugramaktivasyon.panel;

import LorleTia.ArrayOfString;
import LorleTia.LorleTiaSoap;
import LorleTia.LorleTia;

import iaik.pkcs.pkcs11.TokenException;

import java.awt.Cursor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.UnsupportedEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import tr.mitalin.etugramaktivasyon.applet.EtugramAktivasyonApplet;
import tr.mitalin.etugramaktivasyon.enums.LogType;
import tr.mitalin.etugramaktivasyon.exception.EtugramAktivasyonException;
import tr.mitalin.etugramaktivasyon.model.DdsCertificate;
import tr.mitalin.etugramaktivasyon.pkcs11.InitilizePkcs11;
import tr.mitalin.etugramaktivasyon.pkcs11.TokenData;
import tr.mitalin.etugramaktivasyon.util.Base64Util;
import tr.mitalin.etugramaktivasyon.util.BaseUtil;

public  final class JPanelCertificateInfo extends javax.swing.JPanel {

    /**
     * The dialog is created in the constructor and reused by show. Its owner is the applet's Frame
     * ancestor, or null when the applet has none.
     */
    private JDialog m_jDialog = null;
    /**
     * Passed unchanged to the InitilizePkcs11 constructor and fixed at 0.
     */
    private final int nMode = 0;
    /**
     * Set to true only when the service returns a result longer than two characters. Every other
     * path leaves it false, including the user confirming the window close.
     */
    public boolean isApproved = false;
     /**
      * Copied from the PKCS#11 layer in the constructor.
      */
     public String hardTokenSn="";

    /**
     * Holds the masked service result: the first three characters, four asterisks, then everything
     * from index 7 on. It stays null until a request succeeds.
     */
    public String cepTel = null;

    InitilizePkcs11 iaikPkcs11 = null;
    /**
     * initComponents must run first so that the value labels exist before the code below writes to
     * them.
     */
    public JPanelCertificateInfo(EtugramAktivasyonApplet etugramApplet) throws EtugramAktivasyonException {
        initComponents();
        m_jDialog = new JDialog((java.awt.Frame) SwingUtilities.getAncestorOfClass(java.awt.Frame.class, etugramApplet), true);
        BaseUtil.printLog(LogType.INFO, "Pkcs11 Initilization is started.");
      // This has to happen before getListCertificates, which reports an error instead of reading
      // tokens while this field is null.
      iaikPkcs11 = new InitilizePkcs11(nMode);
        hardTokenSn=iaikPkcs11.hardTokenSn;

        // listCertificates is still null here, so getListCertificates skips its cached-return
        // branch and reads the tokens.
        listCertificates = getListCertificates();
        // With no certificates found, every value label keeps the text "jLabel1" set in
        // initComponents.
        if(listCertificates.size()>0){
            DdsCertificate ddsCert=listCertificates.get(0);
            // getDnPart pulls one attribute out of the subject DN string: SERIALNUMBER feeds the
            // identity label, CN the owner label and O the company label.
            jLabTcKimlikNo.setText(BaseUtil.getDnPart(ddsCert.getCert().getSubjectDN().getName(),"SERIALNUMBER"));
            jLabCertOwner.setText(BaseUtil.getDnPart(ddsCert.getCert().getSubjectDN().getName(),"CN"));
            // Date.toLocaleString formats with the JVM default locale, so the date text depends on
            // the machine.
            jLabCertEffective.setText(ddsCert.getCert().getNotBefore().toLocaleString());
            jLabCertExpired.setText(ddsCert.getCert().getNotAfter().toLocaleString());
            jLabSirketUnvan.setText(BaseUtil.getDnPart(ddsCert.getCert().getSubjectDN().getName(),"O"));
        }
    }

    /**
     * Configures and displays the dialog. Because the dialog is application-modal, the call
     * returns only after dispose runs, either from the close confirmation or from a successful
     * button action.
     */
    public void show(int width, int height) {
        m_jDialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {

                // Closing from the window frame only asks for confirmation. Answering no leaves
                // the dialog open because the default close operation is set to do nothing.
                int confirmed = JOptionPane.showConfirmDialog(null,
                        "Mevcut Sertifika Bilgilerinizi Onaylamadınız.Yine de kapatmak istiyormusunuz?", "Kullanıcı Çıkış Onaylama",
                        JOptionPane.YES_NO_OPTION);

                if (confirmed == JOptionPane.YES_OPTION) {

                    exit(m_jDialog);
                }
            }

            private void exit(JDialog m_jDialog) {
                BaseUtil.printLog(LogType.INFO, "Confirm Certificate window  closed by User");
                // isApproved is not set on this path, so the caller sees false.
                m_jDialog.dispose();

            }

        });
        m_jDialog.setTitle("Sertifika Bilgileri");
        m_jDialog.setModal(true);
        m_jDialog.setSize(width, height);
        // The panel becomes the content pane. Its null layout depends on the fixed bounds set in
        // initComponents.
        m_jDialog.setContentPane(this);
        m_jDialog.setModalityType(java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        // Without this, the frame's close button would hide the dialog on its own, and the
        // confirmation in windowClosing could not keep it open.
        m_jDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        m_jDialog.setMaximumSize(new java.awt.Dimension(width, height));
        m_jDialog.setLocationRelativeTo(null);
        m_jDialog.show();
    }
    /**
     * Filled once by getListCertificates during construction; later calls return this same list.
     */
    public List<DdsCertificate> listCertificates = null;

    /**
     * Returns the first certificate in token order. On an empty list, List.get(0) throws
     * IndexOutOfBoundsException.
     */
    public DdsCertificate getSignerCert() throws EtugramAktivasyonException {
        return listCertificates.get(0);

    }

    /**
     * Memoized. It walks every token from findTokens, and for each key in a token's certificate
     * table it builds a DdsCertificate. Each entry records the key as its id, the slot id, the
     * certificate, and the token's manufacturer, model, label and serial number.
     */
    private List<DdsCertificate> getListCertificates() throws UnsatisfiedLinkError,
            EtugramAktivasyonException {
        if (listCertificates != null) {
            return listCertificates;
        }

        List<DdsCertificate> listCer = new ArrayList<DdsCertificate>();
        try {
            Vector vecTokens = null;
            if (iaikPkcs11 != null) {


                vecTokens = iaikPkcs11.findTokens();
                // A null vector counts as zero tokens. The check sits in the loop condition, so
                // the loop simply does not run.
                for (int i = 0; (vecTokens != null && i < vecTokens.size()); i++) {
                    TokenData t = (TokenData) vecTokens.elementAt(i);
                    int slotId = t.getSlotId();

                    Enumeration eKeys = t.getCerts().keys();
                    while (eKeys.hasMoreElements()) {
                        // The same key is used to fetch the certificate and as the entry's id.
                        String key = (String) eKeys.nextElement();
                        X509Certificate cert = t.getCert(key);
                        DdsCertificate crt = new DdsCertificate();
                        crt.setId(key);
                        crt.setManufactureId(t.getToken().getTokenInfo().getManufacturerID());
                        crt.setHardTokenModel(t.getToken().getTokenInfo().getModel());
                        crt.setHardTokenLabel(t.getToken().getTokenInfo().getLabel());
                        crt.setCert(cert);
                        crt.setSlotId(slotId);
                        crt.setHardTokenSn(t.getToken().getTokenInfo().getSerialNumber());

                        listCer.add(crt);
                    }

                }

                // The session is closed only when no certificate was found; otherwise it is left
                // open.
                if (listCer.isEmpty()) {
                    iaikPkcs11.closeSession();
                }

            } else {
                // When no PKCS#11 instance exists, the failure is reported through handleException
                // with the PKCS11_INSTANCE_NOT_CREATED code.
                EtugramAktivasyonException.handleException("Pkcs11 module instance not created!",
                        EtugramAktivasyonException.PKCS11_INSTANCE_NOT_CREATED);
            }

        } catch (TokenException ex) {
            // If handleException returns instead of throwing, the list filled so far is still
            // cached below.
            EtugramAktivasyonException.handleException(ex,
                    EtugramAktivasyonException.TOKEN_EXCEPTION);
        }
        // Even an empty list is cached, so a later call does not scan the tokens again.
        listCertificates = listCer;
        return listCer;
    }

    /**
     * Builds the form's components and lays them out.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        labTc = new javax.swing.JLabel();
        labSertSahib = new javax.swing.JLabel();
        labSirket = new javax.swing.JLabel();
        lacCertBaslangic = new javax.swing.JLabel();
        labSertifikaBitis = new javax.swing.JLabel();
        jLabTcKimlikNo = new javax.swing.JLabel();
        jLabCertOwner = new javax.swing.JLabel();
        jLabSirketUnvan = new javax.swing.JLabel();
        jLabCertEffective = new javax.swing.JLabel();
        jLabCertExpired = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        // Positioning is absolute: each component is placed with setBounds right after it is
        // added.
        setLayout(null);

        labTc.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD | java.awt.Font.ITALIC, 15)); // NOI18N
        labTc.setText("Tc Kimlik Numarası :");
        labTc.setBorder(javax.swing.BorderFactory.createCompoundBorder());
        add(labTc);
        labTc.setBounds(40, 100, 210, 30);

        labSertSahib.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD | java.awt.Font.ITALIC, 15)); // NOI18N
        labSertSahib.setText("Sertifika Sahibi:");
        add(labSertSahib);
        labSertSahib.setBounds(40, 130, 190, 30);

        labSirket.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD | java.awt.Font.ITALIC, 15)); // NOI18N
        labSirket.setText("Şirket Ünvanı:");
        add(labSirket);
        labSirket.setBounds(40, 160, 190, 30);

        lacCertBaslangic.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD | java.awt.Font.ITALIC, 15)); // NOI18N
        lacCertBaslangic.setText("Sertifika Başlangıç Tarihi:");
        add(lacCertBaslangic);
        lacCertBaslangic.setBounds(40, 190, 210, 30);

        labSertifikaBitis.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD | java.awt.Font.ITALIC, 15)); // NOI18N
        labSertifikaBitis.setText("Sertifika Bitiş Tarihi:");
        add(labSertifikaBitis);
        labSertifikaBitis.setBounds(40, 220, 190, 30);

        jLabTcKimlikNo.setFont(new java.awt.Font("Segoe UI", java.awt.Font.ITALIC, 14)); // NOI18N
        jLabTcKimlikNo.setText("jLabel1");
        add(jLabTcKimlikNo);
        jLabTcKimlikNo.setBounds(250, 110, 360, 16);

        jLabCertOwner.setFont(new java.awt.Font("Segoe UI", java.awt.Font.ITALIC, 14)); // NOI18N
        jLabCertOwner.setText("jLabel1");
        add(jLabCertOwner);
        jLabCertOwner.setBounds(250, 140, 280, 20);

        jLabSirketUnvan.setFont(new java.awt.Font("Segoe UI", java.awt.Font.ITALIC, 14)); // NOI18N
        jLabSirketUnvan.setText("jLabel1");
        add(jLabSirketUnvan);
        jLabSirketUnvan.setBounds(250, 160, 290, 20);

        jLabCertEffective.setFont(new java.awt.Font("Segoe UI", java.awt.Font.ITALIC, 14)); // NOI18N
        jLabCertEffective.setText("jLabel1");
        add(jLabCertEffective);
        jLabCertEffective.setBounds(250, 190, 350, 20);

        jLabCertExpired.setFont(new java.awt.Font("Segoe UI", java.awt.Font.ITALIC, 14)); // NOI18N
        jLabCertExpired.setText("jLabel1");
        add(jLabCertExpired);
        jLabCertExpired.setBounds(250, 220, 260, 20);

        jLabel2.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD | java.awt.Font.ITALIC, 18)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 51, 102));
        jLabel2.setText("Sertifika Bilgileriniz");
        add(jLabel2);
        jLabel2.setBounds(200, 60, 280, 40);

        jLabel6.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD | java.awt.Font.ITALIC, 19)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(153, 0, 0));
        jLabel6.setText("Bilgisayarınıza takılı olan sertifikanızın bilgileri");
        add(jLabel6);
        jLabel6.setBounds(80, 20, 520, 30);

        jButton1.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD | java.awt.Font.ITALIC, 13)); // NOI18N
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/etugramaktivasyon/images/Actions-go-next-icon.png"))); // NOI18N
        jButton1.setText("Aktivasyon İşlemine Başla");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        add(jButton1);
        jButton1.setBounds(190, 260, 250, 38);

        jLabel3.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD | java.awt.Font.ITALIC, 18)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(153, 0, 0));
        add(jLabel3);
        jLabel3.setBounds(50, 20, 40, 30);

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/etugramaktivasyon/images/CertificateInfo.jpg"))); // NOI18N
        add(jLabel1);
        // The background image label is added last. Swing paints earlier-added children on top, so
        // every other component is drawn over this image.
        jLabel1.setBounds(-16, -6, 650, 360);
    }
    /**
     * These are the wait and default cursors, swapped onto the dialog around the service call.
     */
    Cursor wc = new Cursor(Cursor.WAIT_CURSOR);
    Cursor dc = new Cursor(Cursor.DEFAULT_CURSOR);


    // Variables declaration - do not modify
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabCertEffective;
    private javax.swing.JLabel jLabCertExpired;
    private javax.swing.JLabel jLabCertOwner;
    private javax.swing.JLabel jLabSirketUnvan;
    private javax.swing.JLabel jLabTcKimlikNo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel labSertSahib;
    private javax.swing.JLabel labSertifikaBitis;
    private javax.swing.JLabel labSirket;
    private javax.swing.JLabel labTc;
    private javax.swing.JLabel lacCertBaslangic;
    // End of variables declaration

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            m_jDialog.setCursor(wc);

            LorleTiaSoap onlineWS = new LorleTia().getLorleTiaSoap();
            // The value sent is Base64 of the bytes of a string made of three parts: Base64 of a
            // fixed string constant's bytes, a semicolon, and the first certificate's serial
            // number.
            String encode = Base64Util.encode(BaseUtil.str2data(Base64Util.encode(BaseUtil.str2data("SERVICE_SECRET_PLACEHOLDER")) + ";" + listCertificates.get(0).getSerialNumber()));
            // Only the first certificate is sent, matching what the labels display.
            ArrayOfString isSendResult = onlineWS.requestValidation(listCertificates.get(0).getTcKimlikNo(), encode);

            // A result longer than two characters is the phone number; shorter ones are error codes
            if (isSendResult.getString().get(0).length() > 2) {
                BaseUtil.InsertLog("", listCertificates.get(0).getTcKimlikNo(), "Yeni Şifre Belirlemek İçin Kişi  Cep Telefonuna Güvenlik Kodu Başarı ile Gönderildi", listCertificates.get(0).getSerialNumber(), "", listCertificates.get(0).getCert().getSubjectDN().getName(), "Başarılı");
                cepTel = isSendResult.getString().get(0).substring(0, 3) + "****" + isSendResult.getString().get(0).substring(7, isSendResult.getString().get(0).length());

                isApproved = true;
                // Disposing here ends the blocking show call after isApproved and cepTel are set.
                m_jDialog.dispose();

            } else {
                // Codes 3, 2, 5 and 4 each show a message and throw, and the catch below only logs
                // the exception. Any other short result leaves the dialog open with no message.
                if ("3".equals(isSendResult.getString().get(0))) {
                    BaseUtil.showMessage(java.awt.TrayIcon.MessageType.ERROR, "İşlem Sırasında Kritik Bir Hata Oluştu!");
                    throw new EtugramAktivasyonException(EtugramAktivasyonException.CERT_INFO_CANT_VALIDATED_MAJORERROR, "Major Security Code Can't validated");

                }

                if ("2".equals(isSendResult.getString().get(0))) {
                    BaseUtil.showMessage(java.awt.TrayIcon.MessageType.ERROR, "Cep Telefonuna Güvenlik Kodu Gönderilemedi!");
                    // For code 2, the second element of the result is appended to the log entry as
                    // the reason.
                    BaseUtil.InsertLog("", listCertificates.get(0).getTcKimlikNo(), "", listCertificates.get(0).getSerialNumber(), "Yeni Şifre Belirlemek İçin Cep Telefonuna Güvenlik Kodu Gönderilemedi Sebeb:" + isSendResult.getString().get(1), listCertificates.get(0).getCert().getSubjectDN().getName(), "Başarısız");
                    throw new EtugramAktivasyonException(EtugramAktivasyonException.CERT_INFO_CANT_VALIDATED, "Major Security Code Can't validated");

                }
                if ("5".equals(isSendResult.getString().get(0))) {

                    BaseUtil.showMessage(java.awt.TrayIcon.MessageType.ERROR, "Sertifikanız Aktif Değildir!.Aktif Olmayan Sertifikalar İçin Şifre işlemleri yapılamaz!");
                    throw new EtugramAktivasyonException(EtugramAktivasyonException.CERT_REVOKED, "Certificate is revoked!");

                }
                if ("4".equals(isSendResult.getString().get(0))) {
                    BaseUtil.showMessage(java.awt.TrayIcon.MessageType.ERROR, "Sertifika Bilgileriniz Sistemden Alınamdı!");
                    throw new EtugramAktivasyonException(EtugramAktivasyonException.CERT_NOT_REGISTERED, "Certificate can't be found on system!");
                }

            }

        } catch (EtugramAktivasyonException ex) {

            // No path out of this catch disposes the dialog, so the button can be pressed again.
            BaseUtil.printLog(LogType.ERROR, "Operation is failed caused by :" + ex.getMessage());

        } catch (UnsupportedEncodingException ex) {
            BaseUtil.showMessage(java.awt.TrayIcon.MessageType.ERROR, "İstek Sırasında Beklenmeyen Bir Hata Oluştu");

            Logger.getLogger(JPanelCertificateInfo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            BaseUtil.printLog(LogType.ERROR, "Pin Requested  failed caused by :" + ex.getMessage());
            BaseUtil.showMessage(java.awt.TrayIcon.MessageType.ERROR, "İstek Sırasında Bir Hata Oluştu");
        } finally {

            // Runs on every path, so the wait cursor never stays on after a failure.
            m_jDialog.setCursor(dc);

        }

    }

}
