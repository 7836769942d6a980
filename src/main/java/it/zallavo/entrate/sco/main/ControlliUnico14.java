/*
 * A Swing front end that checks a declaration file by running a separate processing class.
 * parteControllo reads the supply code from the file's first characters and fills in the
 * description and diagnostic file name; run then calls that class's static main, while a second
 * pass through run polls its progress into the gauge. The shared state is parmThread (1 means
 * processing, 2 means progress) and codFornitura, which names the class as "M" plus the code. When
 * processing ends, the diagnostic file is shown and its companion file is opened.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2014;
import it.zallavo.entrate.sco.applet.VisualOldNoUnico;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;

public class ControlliUnico14 extends AControlli2014 {

    private static final long serialVersionUID = 5701049173387106926L;

    /**
     * Single instance created by getControlli2014 and shown by main.
     */
    protected static ControlliUnico14 self = null;

    @SuppressWarnings("deprecation")
    public ControlliUnico14() {
        super();

        String nameClass = this.getClass().getName();
        // Default code taken from the last five characters of the class name, so
        // "ControlliUnico14" gives "ico14"; parteControllo replaces it with the code read from the
        // input file.
        codFornitura = nameClass.substring(nameClass.length() - 5);
        titolo = "Controlli Unico versione 1.1.7";
        this.setTitle(titolo);

    }
    /** Prepara descrizione e file diagnostico
     *
     */
    public int parteControllo() throws Exception {

        FileReader fr = new FileReader(nomeFileInput);
        char[] modC = new char[30];
        fr.read(modC);
        fr.close();
        String primiXchar = new String(modC);
        String mainNome = "";
        // Characters 15 to 19 hold the supply code: for example "UNI14" selects class MUNI14.
        codFornitura = primiXchar.substring(15, 20);
        mainNome = "M" + codFornitura;
        // The description comes from the static "descrizione" of that class; an empty result means
        // no class matched the code, and 14 is returned before any dialog is prepared.
        descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");
        //-- 2 -- descrizione prelevata da Main specifico
        if (descrizioneMain.trim().length() == 0) //non fornito codice
            return 14;
         // The first 53 characters are the 35, 8 and 10 wide description, version and date fields
         // that MUNI14.descrizione builds. The pieces kept after offset 55 are characters 55–71,
         // 78–83 and 88 onward; the length of at least 88 keeps substring(33) in range.
         if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
           // A description over 54 characters is cut into pieces at fixed offsets that match the
           // widths of Main.descrizione; a text shorter than 88 characters is shown as it
           // is.
           descrizioneMain = descrizioneMain.substring(0, 53) +
             "  - " + descrizioneMain.substring(55).substring(0, 17) +
             "  " + descrizioneMain.substring(55).substring(23, 29) + "  " +
             descrizioneMain.substring(55).substring(33);
          }

        labelDescControlli.setText(descrizioneMain);
        //-- 3 -- prepara file DGN
        fileDialogDgn.setDirectory(nomeFileInput.substring(0,
          1 + nomeFileInput.lastIndexOf(File.separator)));
        String nomefile = nomeFileInput.substring(1 + nomeFileInput.lastIndexOf(File.separator));
        int x = nomefile.lastIndexOf(".");
        if (x >= 0)
          fileDialogDgn.setFile(nomefile.substring(0, x));
        else
          fileDialogDgn.setFile(nomefile);

        gauge.setValue(0);

        //-- 4 -- scelta percorso e file da elaborare
        if (!modalitaDrop)
          fileDialogDgn.setVisible(true); //disabilitato per drag&drop
        // A cancelled dialog leaves getFile null and nothing is processed; 0 is returned either
        // way.
        if (fileDialogDgn.getFile() != null)
          parteGauge();

        return 0;
      }

    

    //***********************************************************************************
    // Singleton
    public static ControlliUnico14 getControlli2014() {

        // Created on the first call and reused afterwards.
        if (self == null) {
            self = new ControlliUnico14();
        }

        return self;
    }

    //***********************************************************************************
    //->Parte main: crea istanza, e mostra applet
    public static void main(String sArg[]) {
        // init receives the arguments before the single instance is built and shown.
        init(sArg);
        ControlliUnico14 controlliUnico = ControlliUnico14.getControlli2014();
        controlliUnico.setVisible(true);
    }
    //***********************************************************************************
    /*
     * Parte run eseguita da start()
     */
    public void run() {
        // Directory plus the name chosen in parteControllo; the .dcm and .dgn names are derived
        // from it by changing the extension.
        String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();

        try {
            if (parmThread == 1) { //elaborazione

                // The state becomes 2 before barra is started, so a run entered while it is 2
                // takes the gauge branch at 154.
                setThread(2);

                barra.start();
                //------ elaborazione ------ --
                try {
                    String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
                    // The checkbox decides whether the processing class also receives the third,
                    // .dcm, path.
                    if (checkAncheDCM.getState()) {
                        invokeClassWithParamArrStr("M" + this.codFornitura, "main",
                                new Object[] { new String[] { nomeFileInput, NomeDgn, NomeDcm } });
                    } else
                        invokeClassWithParamArrStr("M" + this.codFornitura, "main",
                                new Object[] { new String[] { nomeFileInput, NomeDgn } });
                    // Resets the class's static percentage to 0 once main returns.
                    invokeClassWithParamInt("M" + this.codFornitura, "setPercentuale",
                            new Object[] { new Integer(0) });

                    //chiudi la barra
                    barra = null;
                    labelPercentuale.setText("");
                    // Back to state 1, which ends the aggiornaGauge loop and lets the buttons
                    // start a new check.
                    setThread(1);
                    bControlla.setEnabled(true);
                    bDiagnostici.setEnabled(true);
                    gauge.setValue(0);
                    dialogDiagn.setVisible(true);
                    visualizza(Util.cambiaEstensione(NomeDgn, "dgn"), flagDiagnostico);
                } catch (Exception x) {
                    setThread(1);
                    //controlla errori
                    char disco = (NomeDgn.charAt(0));
                    String messaggio = "";
                    if (disco == 'A' || disco == 'a')
                        messaggio =
                                "\n\nControllare che il dischetto non sia protetto in scrittura oppure \n"
                                        + "non abbia esaurito lo spazio.";
                    tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString()
                            + messaggio
                            + "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail assistenza@supporto.example");
                    dialogMes.setTitle("Errore!");
                    dialogMes.setVisible(true);
                } //catch

                //------ elaborazione ------ --
                barra = null;
                control = null;

            }

            if (parmThread == 2) { //barra
                aggiornaGauge();
            }
        } //try
        catch (Throwable e) {
        }
    }
    //***********************************************************************************
    /*
     * Visualizza il file diagnostico e apre il file wri
     */
    public int visualizza(String path, String flagDiagnostico) {
        // Returns 16 when the diagnostic file cannot be shown; otherwise returns the result of
        // opening the file with the same name and extension "wri".
        try {
            String[] args = { path, flagDiagnostico };
            VisualOldNoUnico.main(args);
        }
        catch (MainException e) {
            dialogMes.setTitle("Errore!");
            tArea.setText("Il file selezionato non può essere Visualizzato.\n");
            System.out.println("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
            dialogMes.setVisible(true);
            return 16;
        }
        path = Util.cambiaEstensione(path, "wri");
        return execute(path);

    }

    //***********************************************************************************
    /*
     * Aggiorna barra e stato leggendo la percentuale dal Main
     */
    public void aggiornaGauge() {
        int i = 0;
        // The loop polls the Main class until the percentage it reports goes past 100, or until
        // the processing leaves state 2.
        while (i <= 100 && parmThread == 2) {
            String stato = "";
            // Percentage and status text come from the same "M" plus code class that run invoked.
            i = getStaticIntDaClass("M" + this.codFornitura, "getPercentuale");
            stato =
                    getStaticStringDaClass("M" + this.codFornitura, "getStato");
            statusBar.setText(stato);
            gauge.setValue(i);
            try {
                // A 1 ms pause between polls.
                Thread.sleep(1);
            } catch (Exception e) {
            }
            ;
        } //while
    }

    public void actionPerformed(ActionEvent e) {

        // The notes button opens a fixed document through execute; every other source is handled
        // by the superclass.
        if(e.getSource() == bNoteDiVersione) {
            execute("http://jws.telrelio.it/jws/dichiarazioni/2014/pdf/NoteDiVersioneUnico14.pdf");
        } else
            super.actionPerformed(e);
    }
}
