package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Field codes are built as quadro + rigo (3 digits) + column (3) + modulo (8), e.g. rigo 5 column
 * 005 of modulo 1 ends in "00500500000001".
 */
abstract public class QuadroRX extends QuadroRiepilogativo {

   protected int ultimaRigaSezI;
   protected int primaRigaSezIIdaControllare;
   protected int primaRigaSezII;
   protected int ultimaRigaSezII;
   protected int primaRigaSezIII = 0;
   protected int[] righi_limite12;

   protected boolean isImpresaSociale = false;

   abstract protected void controllaRiporti();

   abstract protected void controllaCongruenzeQuadri();

   protected void liquidaComponente() {
      double comodo = 0;
      long totaleConsolidato = 0;
      long totaleCompensazione = 0;
      String codiceConsolidato = ""; // resta vuota se il limite sul consolidato non viene superato
      String codice, modulo, riga, colonna, diagn, diagn3081;
      String CREDITO = "002", ECCEDENZA = "003", RIMBORSO = "004", COMPENSAZIONE = "005";
      String F24 = "003";
      String CONSOLIDATO = "006";
      String CODICE_TRIBUTO = "001";

      long credito;
      boolean rigo_con_limite_12;
      int limite = 12;
      int limiteTotaleConsolidato = 700000;

      // flag: presenza di una compensazione oltre 5.000 euro
      boolean compensazione5000 = false;
      String codiceCampoCompensazione5000 = "";

      // Riporti are checked before any liquidation so later checks see their results.
      controllaRiporti();

      // In assistance mode B179 and B180 are filled from the MX fields before the IsaAssistenza
      // checks, which read them; RE uses B179, RF and RG use B180.
      if (d.getInf().ASSISTENZA) {

         String quadro = "RE";
         codice = "MX" + Util.formNum(6, "B179".substring(1, "B179".length())) + "00000001";
         inserisciCampo("B179", S(codice));

         // Copio il contenuto del campo MX nel B180
         codice = "MX" + Util.formNum(6, "B180".substring(1, "B180".length())) + "00000001";
         inserisciCampo("B180", S(codice));

         Sezione sez = null;
         if (doc.esisteQuadro(quadro)) {
            sez = new IsaAssistenza(d, doc, quadro, 1, "B15", "B179", isImpresaSociale, d.getInf().CONFERMA);
            sez.liquida();
         }

         quadro = "RF";
         if (doc.esisteQuadro(quadro)) {
            sez = new IsaAssistenza(d, doc, quadro, 1, "B15", "B180", isImpresaSociale, d.getInf().CONFERMA);
            sez.liquida();
         }

         quadro = "RG";
         if (doc.esisteQuadro(quadro)) {
            sez = new IsaAssistenza(d, doc, quadro, 1, "B15", "B180", isImpresaSociale, d.getInf().CONFERMA);
            sez.liquida();
         }

         controllaCongruenzeQuadri();
         controllaCreditoImposta();
      }

      // INI Sezione I

      for (int indriga = 1; indriga <= ultimaRigaSezI; indriga++) {

         diagn = "3084";
         limite = 12;

         riga = Util.formNum(3, indriga);
         colonna = COMPENSAZIONE; // default in assenza di colonna valorizzata.
         rigo_con_limite_12 = isRigoLimite12(indriga);

         // Compensazione is checked last, so when both rimborso and compensazione are filled the
         // diagnostic points at compensazione.
         if (D(quadro + riga + RIMBORSO + "00000001") > 0) {
            colonna = RIMBORSO;
         }
         if (D(quadro + riga + COMPENSAZIONE + "00000001") > 0) {
            colonna = COMPENSAZIONE;
         }

         // Rows listed in righi_limite12 use limit 12 and diagnostic 3084; every other row uses
         // limit 10 and 3085.
         if (rigo_con_limite_12) {
            diagn = "3084";
            limite = 12;
         } else {
            diagn = "3085";
            limite = 10;
         }

         // Available credit of the rigo is credito plus eccedenza, e.g. 8 + 5 = 13, which exceeds
         // a limit of 12 and takes the full-match branch.
         credito = L(quadro + riga + CREDITO + "00000001") + L(quadro + riga + ECCEDENZA + "00000001");
         diagn3081 = "3081";

         if (rigo_con_limite_12) {
            if (credito <= limite) {
               diagn3081 = "3083";
            }

            // Within the 12 tolerance a rigo whose destinations all fit under the limit is not
            // blocked: an exact match only gets a confirmable message and a partial one a blocking
            // message, while an all-zero split raises nothing.
            if (credito <= limite
                  && (D(quadro + riga + RIMBORSO + "00000001") + D(quadro + riga + COMPENSAZIONE + "00000001")
                        + D(quadro + riga + CONSOLIDATO + "00000001") <= limite)) {
               // credito<=limite e tutto a Rimborso o Compensazione o Consolidato e non pari a
               // 0
               if (D(quadro + riga + RIMBORSO + "00000001") + D(quadro + riga + COMPENSAZIONE + "00000001")
                     + D(quadro + riga + CONSOLIDATO + "00000001") != 0) {
                  // errore interferente su Rimborso o Compensazione
                  if (D(quadro + riga + RIMBORSO + "00000001") + D(quadro + riga + COMPENSAZIONE + "00000001")
                        + D(quadro + riga + CONSOLIDATO + "00000001") == credito)
                     DIA(d.getInf().CONFERMA, diagn3081, quadro + riga + colonna + "00000001", "");
                  else
                     DIA(d.getInf().BLOCCANTE_NO_BP, diagn3081, quadro + riga + colonna + "00000001", "");
               }
            } else {
               // Outside the tolerance, a credito at or under the limit counts as zero, so only an
               // all-empty rigo matches it; otherwise the three destinations must add up to
               // exactly the credito.
               if (credito <= limite)
                  credito = 0;

               if (D(quadro + riga + RIMBORSO + "00000001") + D(quadro + riga + COMPENSAZIONE + "00000001")
                     + D(quadro + riga + CONSOLIDATO + "00000001") != credito)
                  DIA(d.getInf().BLOCCANTE_NO_BP, diagn3081, quadro + riga + colonna + "00000001", "");

            }
         } else {

            // Small credits on rows outside the 12 list are tolerated only outside assistance
            // mode: a split of zero passes, and any other amount must equal the credito exactly.
            if (credito <= limite && !d.getInf().ASSISTENZA) {
               if (D(quadro + riga + RIMBORSO + "00000001") + D(quadro + riga + COMPENSAZIONE + "00000001")
                     + D(quadro + riga + CONSOLIDATO + "00000001") != credito) {
                  if (D(quadro + riga + RIMBORSO + "00000001") + D(quadro + riga + COMPENSAZIONE + "00000001")
                        + D(quadro + riga + CONSOLIDATO + "00000001") != 0)
                     DIA(d.getInf().BLOCCANTE_NO_BP, "3081", quadro + riga + colonna + "00000001", "");
               }
            } else {
               if (D(quadro + riga + RIMBORSO + "00000001") + D(quadro + riga + COMPENSAZIONE + "00000001")
                     + D(quadro + riga + CONSOLIDATO + "00000001") != credito)
                  DIA(d.getInf().BLOCCANTE_NO_BP, "3081", quadro + riga + colonna + "00000001", "");
            }
         }

         codice = quadro + riga + RIMBORSO + "00000001";
         if (L(codice) > 0 && L(codice) <= limite) {
            DIA(d.getInf().BLOCCANTE_NO_BP, diagn, codice, S(codice), 0);
         }

         codice = quadro + riga + COMPENSAZIONE + "00000001";
         // The lower bound on compensazione applies only to rows with the 12 limit, while rimborso
         // is checked on every rigo.
         if (rigo_con_limite_12 && L(codice) > 0 && L(codice) <= limite) {
            DIA(d.getInf().BLOCCANTE_NO_BP, diagn, codice, S(codice), 0);
         }

         // fine check Rimborso o Compensazione

         // INI controllo limite 700.000 credito in consolidato
         if (indriga > 2) // esclusi i righi 1 e 2
         {
            totaleConsolidato += L(quadro + riga + CONSOLIDATO + "00000001");
         }
         // Keeps the first field at which the running total passes 700000, so message 3086 points
         // where the limit was crossed, not at the last rigo.
         if (codiceConsolidato.equals("") && (totaleConsolidato > limiteTotaleConsolidato)) {
            codiceConsolidato = quadro + riga + CONSOLIDATO + "00000001";
         }
         // FINE controllo limite 700.000 credito in consolidato

         // INI controllo limite 5.000 euro di compensazione
         totaleCompensazione += L(quadro + riga + COMPENSAZIONE + "00000001")
               + L(quadro + riga + CONSOLIDATO + "00000001");
         // Only the first compensazione above 5000 is kept, and only that field is reported later.
         if (!compensazione5000 && L(quadro + riga + COMPENSAZIONE + "00000001") > 5000) {
            compensazione5000 = true;
            codiceCampoCompensazione5000 = quadro + riga + COMPENSAZIONE + "00000001";
         }
         // FINE controllo limite 5.000 euro di compensazione

      }

      // FINE Sezione I

      // *************
      // INI SEZIONE II
      // *************
      ECCEDENZA = "002"; // nella sezione II l'eccedenza è in colonna 2
      for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
         modulo = Util.formNum(8, indmod);

         for (int indriga = primaRigaSezII; indriga <= ultimaRigaSezII; indriga++) {

            riga = Util.formNum(3, indriga);
            colonna = COMPENSAZIONE;
            if (D(quadro + riga + RIMBORSO + modulo) > 0)
               colonna = RIMBORSO;
            if (D(quadro + riga + COMPENSAZIONE + modulo) > 0)
               colonna = COMPENSAZIONE;

            // differenza tra eccedenza e importo F24, non negativa
            comodo = D(quadro + riga + ECCEDENZA + modulo) - D(quadro + riga + F24 + modulo);
            if (comodo < 0)
               comodo = 0;

            // controllo su rimborso o compensazione
            if (comodo != D(quadro + riga + RIMBORSO + modulo) + D(quadro + riga + COMPENSAZIONE + modulo)
                  + D(quadro + riga + CONSOLIDATO + modulo))
               DIA(d.getInf().BLOCCANTE_NO_BP, "3081", quadro + riga + colonna + modulo, "", "");

            // check limite 10 euro con rimborso
            if (D(quadro + riga + RIMBORSO + modulo) <= 10 && D(quadro + riga + RIMBORSO + modulo) != 0)
               DIA(d.getInf().BLOCCANTE_NO_BP, "3085", quadro + riga + RIMBORSO + modulo, "", "");

            // controlli sui righi presenti nel modulo
            if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
               // controllo presenza codice tributo a partire dalla prima riga da controllare
               if (indriga >= primaRigaSezIIdaControllare
                     && !doc.esisteCampo(quadro + riga + CODICE_TRIBUTO + modulo))
                  DIA(d.getInf().CONFERMA, "1016", quadro + riga + CODICE_TRIBUTO + modulo, "", "");

               // Controllo inserimento eccedenza
               if (L(quadro + riga + ECCEDENZA + modulo) == 0)
                  DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + ECCEDENZA + modulo, "", "");
            }

            // INI controllo limite 700.000 credito in consolidato
            totaleConsolidato += L(quadro + riga + CONSOLIDATO + modulo);
            if (codiceConsolidato.equals("") && (totaleConsolidato > limiteTotaleConsolidato)) {
               codiceConsolidato = (quadro + riga + CONSOLIDATO + modulo);
            }
            // FINE controllo limite 700.000 credito in consolidato

            // INI controllo limite 5.000 euro di compensazione
            totaleCompensazione += (L(quadro + riga + COMPENSAZIONE + modulo))
                  + L(quadro + riga + CONSOLIDATO + modulo);

            if (!compensazione5000 && (L(quadro + riga + COMPENSAZIONE + modulo) > 5000)) {
               compensazione5000 = true;
               codiceCampoCompensazione5000 = quadro + riga + COMPENSAZIONE + modulo;
            }
            // FINE controllo limite 5.000 euro di compensazione
         }
      }

      // *************
      // FINE SEZIONE II
      // *************

      if (primaRigaSezIII > 0) {
         // *************
         // SEZIONE III
         // *************

         // Cicla sui moduli presenti
         for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modulo = Util.formNum(8, indmod);

            COMPENSAZIONE = "005";
            totaleCompensazione += L(quadro + Util.formNum(3, primaRigaSezIII) + COMPENSAZIONE + modulo);
         }
      }

      // INI controllo crediti consolidato
      if (totaleConsolidato > limiteTotaleConsolidato) {
         DIA(d.getInf().CONFERMA, "3086", codiceConsolidato, Util.format(totaleConsolidato));
      }
      // FINE controllo crediti consolidato

      // INI controllo campo B23 in assenza di compensazioni
      if (I("B23") == 1 && (totaleCompensazione == 0)) {
         DIA(d.getInf().CONFERMA, "3099", "RX00100400000001", "");
      }
      // Must run after both section loops, once the first compensazione above 5000 is known.
      controllaWarningCompensazioniSup5000(compensazione5000, codiceCampoCompensazione5000);
   }

   protected void controllaWarningCompensazioniSup5000(boolean compensazione5000,
         String codiceCampoCompensazione5000) {
      // INI controllo limite 5.000 euro di compensazione
      if (!doc.esisteCampo("B210") && compensazione5000) {
         // A warning is raised only when B210 is absent; the field reported is the first
         // compensazione above 5000.
         DIA(4, "3087", codiceCampoCompensazione5000, "");
      }
      // FINE controllo limite 5.000 euro di compensazione
   }

   /**
    * Sums RU row groups over every modulo and compares them to fixed totals in the first modulo; a
    * mismatch only asks for confirmation.
    */
   private void controllaCreditoImposta() {
      long creditoUtilizzato = 0;
      long eccedenze2008_2009 = 0;
      long eccedenze2010 = 0;
      long eccedenze2011 = 0;

      int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
      String codice;
      String modello;
      int r;

      for (int indmod = 1; indmod <= numMaxMod; indmod++) {

         modello = Util.formNum(8, indmod);

         // creditoUtilizzato is summed but not compared anywhere in this method.
         creditoUtilizzato += L("RU007003" + modello) + L("RU404003" + modello);

         // Rows 140-145 read column 4, while the 146-151 and 152-157 groups read column 3.
         for (r = 140; r <= 145; r++) // 2008 - 2009
         {
            eccedenze2008_2009 += L("RU" + Util.formNum(3, r) + "004" + modello);
         }

         for (r = 146; r <= 151; r++) // 2010
         {
            eccedenze2010 += L("RU" + Util.formNum(3, r) + "003" + modello);
         }

         for (r = 152; r <= 157; r++) // 2011
         {
            eccedenze2011 += L("RU" + Util.formNum(3, r) + "003" + modello);
         }

      }

      // L'eccedenza utilizzata deve coincidere con la somma delle eccedenze
      // 2008-2009 e delle eccedenze 2010
      codice = "RU12900400000001";
      // The used eccedenza must equal the 140-145 sum plus the 146-151 sum.
      if (L(codice) != (eccedenze2008_2009 + eccedenze2010))
         DIA(d.getInf().CONFERMA, "3093", codice, S(codice), (eccedenze2008_2009 + eccedenze2010));

      // L'eccedenza 2011 utilizzata deve coincidere con le eccedenze 2011
      codice = "RU13200100000001";
      if (L(codice) != eccedenze2011)
         DIA(d.getInf().CONFERMA, "3094", codice, S(codice), eccedenze2011);
   }

   /**
    * Costruttore: inizializza i parametri specifici del quadro e lancia il
    * costruttore della superclasse; la prima riga della sezione II coincide con
    * la prima riga da controllare
    */
   public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, int primaRigaSezII,
         int ultimaRigaSezII, int[] righi_limite12) {
      // Uses primaRigaSezII as the first rigo to check, so the codice tributo check covers all of
      // section II.
      this(d, doc, quadroDaLiquidare, ultimaRigaSezI, primaRigaSezII, primaRigaSezII, ultimaRigaSezII, righi_limite12);
   }

   /**
    * Costruttore alternativo con indicazione di impresa sociale
    */
   public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, int primaRigaSezII,
         int ultimaRigaSezII, int[] righi_limite12, boolean isImpresaSociale) {
      // Impresa sociale is set after the chained constructor, which leaves it false.
      this(d, doc, quadroDaLiquidare, ultimaRigaSezI, primaRigaSezII, primaRigaSezII, ultimaRigaSezII, righi_limite12);
      this.isImpresaSociale = isImpresaSociale;
   }

   /**
    * Costruttore alternativo: in caso di differente righi di gestione per il quadro
    * 
    * numero prima riga di modulo nella sezione II per cui si vuole il controllo
    * sulla presenza del codice tributo
    */
   public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, int primaRigaSezII,
         int primaRigaSezIIdaControllare, int ultimaRigaSezII, int[] righi_limite12) {
      // The superclass receives "RX" together with the quadro to liquidate.
      super(d, doc, "RX", quadroDaLiquidare);

      this.ultimaRigaSezI = ultimaRigaSezI;
      this.primaRigaSezIIdaControllare = primaRigaSezIIdaControllare;
      this.primaRigaSezII = primaRigaSezII;
      this.ultimaRigaSezII = ultimaRigaSezII;
      this.righi_limite12 = righi_limite12;
   }

   /**
    * Costruttore alternativo: in caso di differente righi di gestione per il quadro
    * 
    * numero riga della sezione III la cui compensazione è sommata al totale
    * delle compensazioni
    */
   public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, int primaRigaSezII,
         int primaRigaSezIIdaControllare, int ultimaRigaSezII, int primaRigaSezIII, int[] righi_limite12) {
      this(d, doc, quadroDaLiquidare, ultimaRigaSezI, primaRigaSezII, primaRigaSezIIdaControllare, ultimaRigaSezII,
            righi_limite12);

      this.primaRigaSezIII = primaRigaSezIII;
   }

   /**
    * Costruttore alternativo con riga della sezione III e indicazione di impresa
    * sociale
    */
   public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, int primaRigaSezII,
         int primaRigaSezIIdaControllare, int ultimaRigaSezII, int primaRigaSezIII, int[] righi_limite12,
         boolean isImpresaSociale) {
      // Same chain as above; primaRigaSezIII and isImpresaSociale are set only after delegation.
      this(d, doc, quadroDaLiquidare, ultimaRigaSezI, primaRigaSezII, primaRigaSezIIdaControllare, ultimaRigaSezII,
            righi_limite12);

      this.primaRigaSezIII = primaRigaSezIII;
      this.isImpresaSociale = isImpresaSociale;
   }

   /**
    * Controlla se il rigo in input è tra i righi soggetti al limite di 12 euro
    */
   private boolean isRigoLimite12(int rigo) {
      for (int r = 0; (r < righi_limite12.length); r++) {
         if (rigo == righi_limite12[r])
            return true;
      }
      return false;
   }

}
