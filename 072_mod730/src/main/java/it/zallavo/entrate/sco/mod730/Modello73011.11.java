package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.liquidatori2011.SezioneRedditiEsteri;

public class Modello73011 extends ModelloLiquidazione implements Assistenza  {
    
    /** Aliquote passate alla sezione dei redditi esteri. */
    float[] aliquote = {45.5F, 45.5F, 45.5F, 45.0F, 45.0F, 45.0F, 45.0F, 43.0F, 43.0F, 43.0F};

    /** Documento passato alla sezione dei redditi esteri. */
    ContenutoDocumento doc;

    /**
     * Verifica il quadro G del dichiarante (GD) o del coniuge (GC):
     * 2972 (rigo 1 colonna 3 maggiore della somma delle colonne 1 e 2),
     * 1016 (dati mancanti nei righi 3, 5 e 6 compilati),
     * 1027 (rigo 3 colonna 4 oltre il 23% della colonna 3),
     * 2308 (contributi del quadro E &lt; 5165 con rigo 3 compilato),
     * 2309 (rigo 5 colonna 4 senza rata 2), 2310 (rigo 5 colonna 4 oltre un ventesimo del totale),
     * 2311 (totale rigo 6 colonna 5 &gt; 80000), 2701 (righi 7 e 8).
     * Liquida inoltre la {@link SezioneRedditiEsteri}. */
    private int liquidaG(String quadro) {
        
        int rc=0;
        int indmod=0; int numMaxMod=0;
        String mod1 = "00000001";
        String mioModello;
        String colonna="";
        
        String quadroE;
        
        long totale_contributi =0;
        
        long totCredito_Sisma_Altri_Imm = 0;
        double totCredito_Sisma_Abitaz  = 0;
        
        boolean G3_compilato = false;
        boolean rata2_Sisma_Abitaz = false;
        
        // Any quadro other than "GD" is treated as the coniuge: PL colonna 002 and quadro EC.
        if (quadro.equals("GD")) { 
            colonna = "001";
            quadroE = "ED";
        } else {    
            colonna = "002";
            quadroE = "EC";
        }
        
        // Checked only on the first module; the later rigo checks run over every module of the
        // quadro.
        if (F(quadro + "001" + "003" + mod1) > (F(quadro + "001" + "001" + mod1) + F(quadro + "001" + "002" + mod1))  )
            rc = Diagnostici.DIA (rc, CODWARNING, codFiscDichiarante, "2972", quadro + "001" + "003" + mod1, "", "");
        
        numMaxMod = dich.maxModuliDaQuadro(quadro);
        for (indmod=1; indmod<=numMaxMod; indmod++) {
            mioModello = Util.formNum(8,indmod);
            if (dich.esisteQuadroRigaModello(quadro + "003" + mioModello)) {
                G3_compilato = true;
                // se compila G003 allora deve indicare tutti i dati richiesti
                if (L(quadro + "003" + "001" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "003" + "001" + mioModello, "", "");
                if (L(quadro + "003" + "002" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "003" + "002" + mioModello, "", "");
                if (L(quadro + "003" + "003" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "003" + "003" + mioModello, "", "");
                if (L(quadro + "003" + "004" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "003" + "004" + mioModello, "", "");
                // la colonna 4 non puo' superare il 23% della colonna 3
                int credito = Math.round(I(quadro + "003" + "003" + mioModello)*0.23F);
                if (I(quadro + "003" + "004" + mioModello) > credito + 1)
                    rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027", quadro + "003" + "004" + mioModello, I(quadro + "003" + "004" + mioModello), credito );
            }
        
            if (dich.esisteQuadroRigaModello(quadro + "005" + mioModello)) {
                // Read with D so the later division by 20 keeps its fractional part until the
                // single rounding.
                totCredito_Sisma_Abitaz += D(quadro + "005" + "003" + mioModello);
                if (L(quadro + "005" + "002" + mioModello) == 2)
                    rata2_Sisma_Abitaz = true; 
                if (L(quadro + "005" + "002" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "005" + "002" + mioModello, "", "");
                if (L(quadro + "005" + "003" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "005" + "003" + mioModello, "", "");
            }
            
            if (dich.esisteQuadroRigaModello(quadro + "006" + mioModello)) {
                // Rigo 6 colonna 5 is summed as a long across all modules; the 2311 limit of 80000
                // applies to this total, not to each module.
                totCredito_Sisma_Altri_Imm += L(quadro + "006" + "005" + mioModello);
                if (L(quadro + "006" + "003" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "006" + "003" + mioModello, "", "");
                if (L(quadro + "006" + "004" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "006" + "004" + mioModello, "", "");
                if (L(quadro + "006" + "005" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "006" + "005" + mioModello, "", "");
            }
        }
        if (dich.esisteQuadroRigaModello(quadroE + "028" + mod1) || dich.esisteQuadroRigaModello(quadroE + "029" + mod1) || dich.esisteQuadroRigaModello(quadroE + "030" + mod1) ||
            dich.esisteQuadroRigaModello(quadroE + "031" + mod1) || dich.esisteQuadroRigaModello(quadroE + "032" + mod1)   ) {
            // Rigo 32 takes colonne 1 and 3, while the other righi take colonne 1 and 2.
            totale_contributi = L(quadroE + "028" + "001" + mod1) + L(quadroE + "028" + "002" + mod1) + 
            L(quadroE + "029" + "001" + mod1) + L(quadroE + "029" + "002" + mod1) + 
            L(quadroE + "030" + "001" + mod1) + L(quadroE + "030" + "002" + mod1) + 
            L(quadroE + "031" + "001" + mod1) + L(quadroE + "031" + "002" + mod1) + 
            L(quadroE + "032" + "001" + mod1) + L(quadroE + "032" + "003" + mod1);
            
            // 2308 needs both conditions. It fires only when some rigo 28-32 of the quadro E
            // exists and G3 was found in at least one module; with no rigo 28-32 present the check
            // is skipped entirely, even if G3 is filled.
            if (totale_contributi < 5165 && G3_compilato)    
                rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "2308", quadro + "003" + "   " + mod1, "", "");
        }
        
        // Rata 2 is searched across all modules of rigo 5, but colonna 4 is read only from the
        // first module, so a colonna 4 on a later module is never checked by 2309 or 2310.
        if (L(quadro + "005" + "004" + mod1) != 0 && rata2_Sisma_Abitaz == false) {    
            rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "2309", quadro + "005" + "004" + mod1, "", "");
        }
        
        // Rounds one twentieth of the summed rigo 5 colonna 3 amounts, e.g. 10030 / 20 = 501.5,
        // rounded to 502. Rigo 5 colonna 4 then passes 2310 up to 503, since one unit of tolerance
        // is allowed.
        totCredito_Sisma_Abitaz = Math.round(totCredito_Sisma_Abitaz / 20);
        if (L(quadro + "005" + "004" + mod1) > totCredito_Sisma_Abitaz + 1) {    
            rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "2310", quadro + "005" + "004" + mod1, L(quadro + "005" + "004" + mod1), totCredito_Sisma_Abitaz);
        }

        if (totCredito_Sisma_Altri_Imm > 80000) {    
            rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "2311", quadro + "006" + "   " + mod1, "", "");
        }

        
        // The module count is read again here, just before building the sezione, with the same
        // value as the loop above.
        numMaxMod = dich.maxModuliDaQuadro(quadro);
        Sezione sezione = new SezioneRedditiEsteri (doc,
                                           quadro, numMaxMod, //quadro e numero massimo di moduli
                                           4,4,
                                           "73011_SezioneRedditiEsteri",
                                           D("PL011" + colonna + mod1),
                                           D("PL016" + colonna + mod1),
                                           D("PL051" + colonna + mod1),
                                           aliquote);
        sezione.liquida();

        // rigo 007: la colonna 3 non puo' superare la colonna 1
        if (F(quadro + "007" + "003" + mod1) > F(quadro + "007" + "001" + mod1))    
            rc = Diagnostici.DIA (rc, CODWARNING, codFiscDichiarante, "2701", quadro + "007" + "003" + mod1, "", "");
            
        // rigo 008: la colonna 2 non puo' superare la colonna 1
        if (F(quadro + "008" + "002" + mod1) > F(quadro + "008" + "001" + mod1))    
            rc = Diagnostici.DIA (rc, CODWARNING, codFiscDichiarante, "2701", quadro + "008" + "002" + mod1, "", "");

        // Merges this quadro's rc into the amount already stored for it, so earlier results for
        // the same quadro are kept. The returned rc also merges the global code from Costanti.
        varGlob.scriviImporto (quadro, Util.aggRc( (int)varGlob.ricavaImporto(quadro), rc));
        return Util.aggRc(rc, Costanti.restituisciRC());
    }

    /**
     * Verifica il quadro <code>I</code>: le colonne 1 e 2 del rigo 1 non
     * possono essere entrambe valorizzate (2215). */
    private int liquidaI(String quadro) {
        
        int rc = 0;
        String mod1 = "00000001";

        if (L(quadro + "001" + "001" + mod1) > 0 &&   L(quadro + "001" + "002" + mod1) > 0 )    
            rc = Diagnostici.DIA (rc,16, codFiscDichiarante, "2215", quadro + "001" + "002" + mod1, "", "");
            
        // Unlike liquidaG, the returned rc here is only this quadro's own code, not merged with
        // Costanti.
        varGlob.scriviImporto (quadro, Util.aggRc( (int)varGlob.ricavaImporto(quadro), rc)); 
        
        return rc;
    }

    /**
     * Liquida il prospetto PL per le due colonne: riepilogo redditi, IRPEF,
     * addizionali, rimborsi della sostitutiva, imposte, conguaglio e ICI;
     * inserisce i record B e, fuori dal sistema 0, la cedolare L'Aquila
     * con il controllo 2036. */
    private int liquidaPL() {
        int rc=0;
        
        // The order matters: each step may read PL fields written by the previous ones. Riepilogo
        // and IRPEF come before the addizionali, the ICI tax of each column before
        // liquidaPL_Imposte, and conguaglio after both columns are done.
        rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(1));
        rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(2));
        rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati(1));
        rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati(2));

	// The return codes of the addizionali are not merged into rc.
	liquidaPL_CalcoloAddizionali(1);
	liquidaPL_CalcoloAddizionali(2);

        rc = Util.aggRc(rc, liquidaPL_SostitutivaRimborso(1));
        rc = Util.aggRc(rc, liquidaPL_SostitutivaRimborso(2));
        
        // prima l'imposta ici delle singole colonne
        rc = Util.aggRc(rc, liquidaPL_Imposte_ICI(1));
        rc = Util.aggRc(rc, liquidaPL_Imposte_ICI(2));
        
        // Calcolo delle imposte
        rc = Util.aggRc(rc, liquidaPL_Imposte(1));
        rc = Util.aggRc(rc, liquidaPL_Imposte(2));
        // calcolo delle operazioni di conguaglio
        rc = Util.aggRc(rc, liquidaPL_OperazioniConguaglio());
	rc = Util.aggRc(rc, liquidaPL_ICI(1));
	rc = Util.aggRc(rc, liquidaPL_ICI(2));

        inserisciRecB(Util.getDataCorrente(), "Data di consegna riportata nel mod. 730-2");
	inserisciRecB(BS("Codice fiscale del sostituto"), "Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3");
	
	// In system 0 neither the cedolare L'Aquila nor the 2036 check runs.
	if (BaseTelem.currentSystem!=0) {            

            // cedolare L'Aquila della colonna A
            if (F("PL00600100000001") > 0)
                rc = Util.aggRc(rc, liquidaPL_CedolareAquila(1));    
            // 2036 fires when the column A cedolare field PL006 is zero but any of the listed
            // A-suffixed righi holds a value.
            if (F("PL00600100000001") == 0 && ( F("PL11A00100000001") != 0 || F("PL14A00100000001") != 0 ||
                F("PL16A00100000001") != 0 || F("PL39A00100000001") != 0 || F("PL51A00100000001") != 0 || F("PL57A00100000001") != 0 ))
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2036", "PL006001", "", "");
        
            // LA STESSA COSA PER LA COLONNA B
             if (F("PL00600200000001") > 0)
                rc = Util.aggRc(rc, liquidaPL_CedolareAquila(2));    
            // Same as column A, using colonna 002 fields and reporting PL006002.
            if (F("PL00600200000001") == 0 && ( F("PL11A00200000001") != 0 || F("PL14A00200000001") != 0 ||
                F("PL16A00200000001") != 0 || F("PL39A00200000001") != 0 || F("PL51A00200000001") != 0 || F("PL57A00200000001") != 0 ))
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2036", "PL006002", "", "");
        
            
        }
        
        return rc;
    }
    
    /**
     * Calcola gli acconti nei campi PL094, PL095, PL114 e PL115 colonna 6
     * tramite liquidaAcconto; errore 1018 se il valore indicato differisce
     * dal calcolato oltre la tolleranza restituita.
     */
    private int liquidaPL_Acconti () {
        int rc = 0;
        String codice;
        long comodo[];

	// Each field gets the computed value written with inserisciCampo before the comparison, so
	// F(codice) is read after insertion. comodo[0] is the amount and comodo[1] the allowed
	// tolerance.
	codice = "PL09400600000001";
	// The first argument selects the acconto (0 or 1) and the second selects the column (1 or 2).
	// The four calls cover PL094/PL095 for column 1 and PL114/PL115 for column 2.
	comodo = liquidaAcconto (0, 1);
	inserisciCampo(codice, comodo[0]);
	if (Math.abs(F(codice) - comodo[0]) > comodo[1])  
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
	codice = "PL09500600000001";
	comodo = liquidaAcconto (1, 1);
	inserisciCampo(codice, comodo[0]);
	if (Math.abs(F(codice) - comodo[0]) > comodo[1])  
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
	codice = "PL11400600000001";
	comodo = liquidaAcconto (0, 2);
	inserisciCampo(codice, comodo[0]);
	if (Math.abs(F(codice) - comodo[0]) > comodo[1])  
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
	codice = "PL11500600000001";
	comodo = liquidaAcconto (1, 2);
	inserisciCampo(codice, comodo[0]);
	if (Math.abs(F(codice) - comodo[0]) > comodo[1])  
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
	
        return rc;    
    }


    /**
     * Liquida i rimborsi della sostitutiva: somma le colonne 2 e 4 del rigo 13
     * del quadro F, ne calcola il 10% nella colonna 4 dei righi PL di rimborso
     * (errore 1018 se differisce oltre 1); errore 2313 se i righi sono
     * compilati senza importi nel quadro F.
     * @param i 1 per il quadro FD, altrimenti FC
     */
    private int liquidaPL_SostitutivaRimborso (int i) {

        String quadroF = (i == 1)?"FD":"FC";
        // The rimborso righi are rigaRimborso and rigaRimborso + 1: PL081/PL082 for FD and
        // PL083/PL084 for FC.
        int rigaRimborso = (i == 1)?81:83;
        int indmod = 0; int numMaxMod = 0; String mioModello = "";
        int rc = 0; float F13_2008 = 0, F13_2009 = 0; String codice = ""; int calcolo = 0;
	
        numMaxMod = dich.maxModuliDaQuadro(quadroF);
        for (indmod=1; indmod<=numMaxMod; indmod++) {
            mioModello = Util.formNum(8,indmod);
           
            // Rigo 13 is summed over every module of the quadro F. F13_2008 uses colonna 2 and
            // F13_2009 uses colonna 4.
            F13_2008 += L(quadroF + "013" + "002" + mioModello);
            F13_2009 += L(quadroF + "013" + "004" + mioModello);
        }

        // 1) rigo 13 colonna 2
        calcolo = Math.round(F13_2008 * 0.10F);
        codice = 	"PL" + Util.formNum(3,rigaRimborso)   + "004" + "00000001";
        inserisciCampo(codice, calcolo);
        if (Math.abs(F(codice) - calcolo) > 1) {  
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), calcolo);
        }

        calcolo = Math.round(F13_2009 * 0.10F);
        // 2) rigo 13 colonna 4
        codice = 	"PL" + Util.formNum(3,rigaRimborso + 1)   + "004" + "00000001";
        inserisciCampo(codice, calcolo);
        if (Math.abs(F(codice) - calcolo) > 1) {  
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), calcolo);
        }
            
	// The first 2313 check tests righi rigaRimborso but reports the code of rigo rigaRimborso + 1.
	codice = "PL" + Util.formNum(3,rigaRimborso + 1)   + "001" + "00000001";
	// 2313 fires when any of colonne 1-3 of the rimborso rigo is non-zero while the matching rigo
	// 13 sum is zero.
	if((F("PL" + Util.formNum(3,rigaRimborso)   + "001" + "00000001")!= 0||
            F("PL" + Util.formNum(3,rigaRimborso)   + "002" + "00000001")!= 0||
            F("PL" + Util.formNum(3,rigaRimborso)   + "003" + "00000001")!= 0) && F13_2008 == 0) 
              rc = Diagnostici.DIA (rc, codGravConferma, codFiscDichiarante, "2313", codice, "", "");
              
	codice = "PL" + Util.formNum(3,rigaRimborso + 1)   + "001" + "00000001";
	if((F("PL" + Util.formNum(3,rigaRimborso + 1)   + "001" + "00000001")!= 0||
            F("PL" + Util.formNum(3,rigaRimborso + 1)   + "002" + "00000001")!= 0||
            F("PL" + Util.formNum(3,rigaRimborso + 1)   + "003" + "00000001")!= 0 )   && F13_2009 == 0) 
              rc = Diagnostici.DIA (rc, codGravConferma, codFiscDichiarante, "2313", codice, "", "");

	return rc;
    }
    
}
