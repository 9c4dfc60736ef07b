/*
 * Builds the applet and calls its init method directly, so it runs as a plain program.
 */
import tr.mitalin.etugramaktivasyon.applet.EtugramAktivasyonApplet;

public class EtugramAktivasyon {  
    public static void main(String[] args){        
        EtugramAktivasyonApplet aktivasyonApplet = new EtugramAktivasyonApplet();
        aktivasyonApplet.init();
    }
}
