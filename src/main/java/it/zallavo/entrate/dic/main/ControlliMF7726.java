/*
 * A frame that reads a model code from an input file, shows that model's description, lets the
 * user pick the .dgn output in a file dialog, and then runs the check by reflection on the class
 * named M plus the supply code. run has two roles chosen by parmThread. With 1 it calls that
 * class's main and shows the result through visualizza. With 2 it polls progress in aggiornaGauge
 * until the reported percentage goes above 100.
 */
package it.zallavo.entrate.dic.main;

import it.zallavo.entrate.dic.applet.AControlli2026;
import it.zallavo.entrate.dic.common.v5.MainException;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.Visual;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.File;
import java.io.FileReader;

public class ControlliMF7726 extends AControlli2026 {
    private static final long serialVersionUID = 5701049173387106926L;

    protected static ControlliMF7726 self = null;

    public ControlliMF7726() {
        String nameClass = this.getClass().getName();
        // Takes the last five characters of the fully qualified class name, F7726 here, so M plus
        // this code names the class used by reflection.
        this.codFornitura = nameClass.substring(nameClass.length() - 5);
        this.titolo = "Controlli " + "Comunicazione F24-770 (A.I.2026)".trim() + " versione " + "1.0.1";
        this.setTitle(this.titolo);
    }

    @Override
    public int parteControllo() throws Exception {
        // Reads at most 30 characters, and any position the read leaves unfilled stays a zero
        // char; the model code is taken from positions 15 to 19.
        char[] modC = new char[30];
        try (var fr = new FileReader(nomeFileInput)) {
            fr.read(modC);
        }
        String primiXchar = new String(modC);
        String mainNome = "";
        mainNome = "M" + primiXchar.substring(15, 20);
        descrizioneMain = this.getStaticStringDaClass(mainNome, "descrizione");
        // A blank description stops the method with code 14 before any dialog is shown.
        if (descrizioneMain.trim().length() == 0)
            return 14;
        if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
            // Descriptions longer than 54 characters are rebuilt from fixed slices. Only a text of
            // at least 88 characters is rebuilt; a shorter one is shown as it is.
            descrizioneMain =
                    descrizioneMain.substring(0, 53) + "  - " + (descrizioneMain.substring(55)).substring(0, 17) + "  "
                            + (descrizioneMain.substring(55)).substring(23, 29) + "  " + (descrizioneMain.substring(55)).substring(33);
        }
        labelDescControlli.setText(descrizioneMain);
        // The dialog opens in the directory part of the input path, up to and including the last
        // separator. With no separator, lastIndexOf gives -1, the directory is empty and the whole
        // name is used.
        fileDialogDgn.setDirectory(this.nomeFileInput.substring(0, 1 + this.nomeFileInput.lastIndexOf(File.separator)));
        String nomefile = this.nomeFileInput.substring(1 + this.nomeFileInput.lastIndexOf(File.separator));
        // Only the last extension is removed, so dati.2025.txt is suggested as dati.2025.
        int x = nomefile.lastIndexOf('.');
        if (x >= 0) {
            fileDialogDgn.setFile(nomefile.substring(0, x));
        } else {
            fileDialogDgn.setFile(nomefile);
        }
        gauge.setValue(0L);
        // In drop mode the dialog stays hidden and the preset name is kept, so the check starts
        // without asking.
        if (!this.modalitaDrop)
            fileDialogDgn.setVisible(true);

        if (fileDialogDgn.getFile() != null) {
            parteGauge();
        }

        return 0;
    }

    /**
     * Creates the frame on the first call and returns that same instance afterwards.
     */
    public static ControlliMF7726 getControlli() {
        if (self == null) {
            self = new ControlliMF7726();
        }
        return self;
    }

    /** Main per l'esecuzione sequenziale e non con applet **/
    public static void main(String[] args) {
        init(args);
        getControlli().setVisible(true);
    }

    @Override
    public void run() {
        String nomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
        try {
            // In the working role the state switches to 2 and barra starts before the long main
            // call.
            if (this.parmThread == 1) {
                this.setThread(2);
                this.barra.start();
                try {
                    // Controllo l'output
                    String nomeDcm = Util.cambiaEstensione(nomeDgn, "dcm");
                    // The check's main receives the input and .dgn names, plus the .dcm name only
                    // when the checkbox is ticked.
                    if (checkAncheDCM.getState()) {
                        invokeClassWithParamArrStr("M" + this.codFornitura, "main", new Object[] {new String[]{nomeFileInput, nomeDgn, nomeDcm}});
                    } else {
                        invokeClassWithParamArrStr("M" + this.codFornitura, "main", new Object[] {new String[]{nomeFileInput, nomeDgn}});
                    }

                    invokeClassWithParamInt("M" + this.codFornitura, "setPercentuale", new Object[] {0});
                    barra = null;
                    labelPercentuale.setText("");
                    this.setThread(1);
                    bControlla.setEnabled(true);
                    bDiagnostici.setEnabled(true);
                    gauge.setValue(0L);
                    dialogDiagn.setVisible(true);
                    // Converto l'output
                    this.visualizza(Util.cambiaEstensione(nomeDgn, "dgn"), flagDiagnostico);
                } catch (Exception x) {
                    // Report a percentage above 100 so the polling loop ends, then reset it to 0.
                    try {
                        invokeClassWithParamInt("M" + this.codFornitura, "setPercentuale", new Object[] {101});
                        if (barra != null)
                            barra.join();
                        invokeClassWithParamInt("M" + this.codFornitura, "setPercentuale", new Object[] {0});
                    } catch (Exception e) {
                    }
                    labelPercentuale.setText("");
                    this.setThread(1);
                    bControlla.setEnabled(true);
                    bDiagnostici.setEnabled(true);
                    gauge.setValue(0L);
                    // A .dgn path on drive A adds a note about write protection or a full disk to
                    // the error text.
                    char disco = nomeDgn.charAt(0);
                    String messaggio = "";
                    if (disco == 'A' || disco == 'a')
                        messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
                    tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString() + messaggio
                            + "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail supporto@assistenza.example");
                    dialogMes.setTitle("Errore!");

                    dialogMes.setVisible(true);
                }
                ;
                barra = null;
                control = null;
            } // if
            if (this.parmThread == 2) {
                aggiornaGauge();
            } // if
        } catch (RuntimeException e) {
        }
    }

    /** Visualizzo il file elaborato **/
    @Override
    public int visualizza(String path, String flagDiagnostico) {
        try {
            String[] args = {path, flagDiagnostico};
            // On MainException the error is shown and logged at SEVERE and 16 is returned;
            // otherwise the result of execute on the wri form of the path is returned.
            Visual.main(args);
        } catch (MainException e) {
            dialogMes.setTitle("Errore!");
            tArea.setText("Il file selezionato non può essere Visualizzato.\n");
            LiquidazioneLogger.error("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
            dialogMes.setVisible(true);
            return 16;
        }
        path = Util.cambiaEstensione(path, "wri");
        return execute(path);
    }

    @Override
    public void aggiornaGauge() {
        int i = 0;
        // The loop ends when the reported percentage goes above 100 or the run ends; it polls
        // every 1 ms.
        while (i <= 100 && this.parmThread == 2) {
            String stato = "";
            // Both values are read from the check class's static getPercentuale and getStato; a
            // value of 101 is still shown once before the loop ends.
            i = this.getStaticIntDaClass("M" + this.codFornitura, "getPercentuale");
            stato = this.getStaticStringDaClass("M" + this.codFornitura, "getStato");
            this.statusBar.setText(stato);
            gauge.setValue(i);
            try {
                Thread.sleep(1);
            } catch (Exception e) {
            }
        }
    }
}
