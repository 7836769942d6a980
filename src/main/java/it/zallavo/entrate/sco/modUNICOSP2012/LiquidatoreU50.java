/*
 * Builds the U50 model's tree of checks in the constructor and adds one direct check in
 * liquidaComponente. The constructor creates the frontispiece and the quadri and attaches sections
 * and rows to them with aggiungi. Each component then goes onto the liquidator in the order
 * written, and every one receives the same Trace and ContenutoDocumento. Flags from InfUnico and
 * the value of quadroDaLiquidare decide where some checks go. For "AN" the constructor also writes
 * normalised flag boxes, and for "RX" it attaches the frontispiece checks to the liquidator
 * itself. The RV loop raises diagnostics 1016 and 4175 while the tree is being built, before
 * anything is liquidated.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.BanchePoste;
import it.zallavo.entrate.sco.liquidatori2012.CertificazioneTributaria;
import it.zallavo.entrate.sco.liquidatori2012.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2012.DatePeriodoImposta;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneAggiungibile;
import it.zallavo.entrate.sco.liquidatori2012.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2012.SezioneFabbricati;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2012.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2012.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2012.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2012.DatiBilancio;
import it.zallavo.entrate.sco.modUNICO2012.ImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2012.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2012.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2012.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.ProspettoCrediti;
import it.zallavo.entrate.sco.modUNICO2012.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroEC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroNS;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRB;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2012.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2012.RedditoImpresa;
import it.zallavo.entrate.sco.modUNICO2012.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2012.SezioneOpzioneAffrancamento;
import it.zallavo.entrate.sco.modUNICO2012.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRiconciliazione;
import it.zallavo.entrate.sco.modUNICO2012.SezioneTerreni;
import it.zallavo.entrate.sco.modUNICO2012.Sezione_RE;

/**
 * Liquidator for the U50 model: it assembles the frontispiece, each quadro and its sections, then
 * runs its own check on B69.
 */
public class LiquidatoreU50 extends Liquidatore {

  /**
   * Box codes for the start and end of the tax period; S(dataFine) supplies the period end to the
   * integrative check below.
   */
  String dataInizio="B62",dataFine="B63";
  
	/**
	 * tipo_fornitore and cf_fornitore go to the frontispiece components about the supplier;
	 * prog_invio and num_invio go only to CaselleQuadriCompilati.
	 */
	public LiquidatoreU50(Trace d, ContenutoDocumento doc,String quadroDaLiquidare,int tipo_fornitore,String cf_fornitore,int prog_invio,int num_invio) {
      super(d, doc);
      this.d=d;
      // Suffixes of the B boxes that flag quadri for the integrative declaration; they are reused
      // below to build both the "B" box codes and the "MX" codes.
      String [] quadri_da_integrare = new String[] {"11","12","13","14","15","16","17","108","109","110","111","112","113","114","115","117","118","119","120","121","122","123","124","125","126","127","128","129","130","136","137"};

      // The frontispiece is the first component added, ahead of every quadro.
      Frontespizio frontespizio = new Frontespizio(d,doc,quadroDaLiquidare);	
      aggiungi(frontespizio);
      // These four checks are built before the ASSISTENZA test so the same objects can be attached
      // to the frontispiece, to the liquidator for RX, or to both.
      CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa(d,doc,frontespizio.getQuadro(),"B21","B22","B23","B24","129",S(dataFine),quadri_da_integrare);
      CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(d,doc,frontespizio.getQuadro(),"B8",160,162,new String[] {"B9","B14"},new String[] {"B11"},new String[] {"B15","B16"});
      Sezione quadriCompilati = new CaselleQuadriCompilati(d,doc,prog_invio,num_invio);
      // Box B69 is handled here and again in liquidaComponente; under ASSISTENZA only the
      // liquidaComponente check remains.
      CasellaCanoneRAI rai = new CasellaCanoneRAI(d,doc,"B69",46);
      
      // With ASSISTENZA set, the checks on quadri flags, confirmation, integrative, RAI fee and
      // banks are not attached to the frontispiece.
      if (!((InfUnico)d.getInf()).ASSISTENZA) {
	      frontespizio.aggiungi(quadriCompilati);
	      frontespizio.aggiungi(conferma);
	      frontespizio.aggiungi(integrativa);
	      frontespizio.aggiungi(rai);
	      // BanchePoste depends on ASSISTENZA like the four checks above, but unlike them it is
	      // not re-added in the RX branch at the end.
	      frontespizio.aggiungi(new BanchePoste(d, doc,frontespizio.getQuadro(),tipo_fornitore,"U5012","U12_BanchePoste"));
      }
      // From here on, the frontispiece components are attached whatever the ASSISTENZA flag says.
      frontespizio.aggiungi(new AnagraficaPNFContribuente(d, doc,frontespizio.getQuadro(),tipo_fornitore,"B2","B27"));
	    frontespizio.aggiungi(new ResidenzaPNFContribuente(d, doc,frontespizio.getQuadro(),"U12_Societa_ResidenzaPNFContribuente",false));
	    // Uses the same B62 and B63 codes held in dataInizio and dataFine, together with the
	    // presentation year from InfUnico.
	    frontespizio.aggiungi(new DatePeriodoImposta(d, doc,frontespizio.getQuadro(),"B62","B63",d.getInf().ANNO_PRESENTAZIONE,true));
    	frontespizio.aggiungi(new CodiciStatistici(d, doc, frontespizio.getQuadro(),"B64","B65","B66"));	    
	    frontespizio.aggiungi(new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(),"U12_TelefonoFaxEmail"));
	    frontespizio.aggiungi(new Rappresentante(d, doc, frontespizio.getQuadro(),tipo_fornitore,"U12_Rappresentante",true));
	    frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159"));
	    frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(),"U12_ImpegnoTrasmettere",tipo_fornitore,cf_fornitore,((InfUnico)d.getInf()).DATA_INIZIO));
	    frontespizio.aggiungi(new VistoConformita(d, doc, frontespizio.getQuadro(),"B207","B208","B209","B210",tipo_fornitore));
	    // The certification check receives the codes B211 to B213 and the range 207 to 210, which
	    // covers the visto boxes passed on the line above.
	    frontespizio.aggiungi(new CertificazioneTributaria(d, doc, frontespizio.getQuadro(),"B211","B212","B213",207,210,tipo_fornitore));
      aggiungi(new QuadroAC(d,doc,quadroDaLiquidare));
      aggiungi(new QuadroEC(d,doc,quadroDaLiquidare,7,12,19));
      aggiungi(new QuadroFC(d,doc,quadroDaLiquidare));
      // The RJ maritime-enterprises quadro gets both period dates from InfUnico.
      aggiungi(new ImpreseMarittime(d,doc,"RJ",quadroDaLiquidare,((InfUnico)d.getInf()).DATA_INIZIO,((InfUnico)d.getInf()).DATA_FINE));
      // QuadroRA is always added; its land section is attached only when the quadro is addable,
      // with rows 1 to 51 of every RA module.
      Quadro q = new QuadroRA(d,doc,quadroDaLiquidare,52,false);
      aggiungi(q);
      if (q.isAggiungibile)
		q.aggiungi(new SezioneTerreni(d,doc,q.getQuadro(),q.getNumMaxMod(),1,51));
      
      Sezione sez;
      // Severity passed to the checks; under ASSISTENZA it is forced to 4 in place of the CONFERMA
      // value.
      int rcAppo = ((InfUnico)d.getInf()).CONFERMA;

      if (((InfUnico)d.getInf()).ASSISTENZA)
	      rcAppo = 4;

      q = new QuadroRB(d, doc, quadroDaLiquidare,35,8,true);
      aggiungi(q);
      if (q.isAggiungibile) {
        // Buildings cover rows 1 to 34 and conventional rents rows 36 to 50;
        // RicercaCanoniConvenzionali receives both ranges to relate the two.
        q.aggiungi(new SezioneFabbricati(d,doc,q.getQuadro(),q.getNumMaxMod(),1,34));
        q.aggiungi(new SezioneCanoniConvenzionali(d,doc,q.getQuadro(),q.getNumMaxMod(),36,50));
        // Takes its module count from the document's RB modules, not from getNumMaxMod() as the
        // two sections above do.
        sez = new RicercaCanoniConvenzionali(d, doc, q.getQuadro(),doc.dich.maxModuliDaQuadro("RB"), 1, 35, 36, 50,rcAppo);
        q.aggiungi(sez);
      }

      // Generic quadri are added only when aggiungibile, whereas the dedicated Quadro classes are
      // always added.
      q = new Quadro(d,doc,"RD",quadroDaLiquidare);
      if (q.isAggiungibile) {
        aggiungi(q);
        q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
        q.aggiungi(new RedditoAttivitaAgricole(d,doc));
        sez = new RedditoAttivitaAgricoleSP(d,doc);
        q.aggiungi(sez);
      }

      q = new Quadro(d,doc,"RE",quadroDaLiquidare);
      if (q.isAggiungibile) {
        aggiungi(q);
        q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
        q.aggiungi(new ParametriStudiCause(d,doc,q.getQuadro(),1,"B15","B16","B17",rcAppo));
        q.aggiungi(new CorrispettiviNonAnnotati(d,doc,q.getQuadro(),5));
        q.aggiungi(new Sezione_RE(d,doc));
      }

      q = new Quadro(d,doc,"RF",quadroDaLiquidare);
      if (q.isAggiungibile) {
        aggiungi(q);
        // Receives the same 7, 12 and 19 that QuadroEC received above.
        Riga riga = new ComponentiEC(d,doc,q.getQuadro(),6,7,12,19,rcAppo);
        q.aggiungi(riga);
        q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
        q.aggiungi(new ParametriStudiCause(d,doc,q.getQuadro(),1,"B15","B16","B17",rcAppo));
        // Cross-references RF rows 7, 8, 31 and 32 with RS rows 7 to 10; the RG version below
        // passes only RG rows 5 and 6 and RS rows 8 and 10.
        sez = new PlusvalenzeSopravvenienze(d,doc,q.getQuadro(),"RF007001","RF007002","RF008001","RF031001","RF031002","RF032001","RS007001","RS007002","RS008001","RS008002","RS009001","RS010001",rcAppo);
        q.aggiungi(sez);
        q.aggiungi(new CorrispettiviNonAnnotati(d,doc,q.getQuadro(),12));
        sez = new RedditoContabilitaOrdinaria(d,doc);
        q.aggiungi(sez);
        // RF passes 49 to RedditoImpresa, while RG passes 24, along with the same true and "005".
        q.aggiungi(new RedditoImpresa(d,doc,q.getQuadro(),49,true,"005"));
        q.aggiungi(new DatiBilancio(d,doc,q.getQuadro(),56));
        q.aggiungi(new ProspettoCrediti(d,doc,q.getQuadro(),77));
      }

      q = new Quadro(d,doc,"RG",quadroDaLiquidare);
      if (q.isAggiungibile) {
        aggiungi(q);
        q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
        q.aggiungi(new ParametriStudiCause(d,doc,q.getQuadro(),1,"B15","B16","B17",rcAppo));
        q.aggiungi(new CorrispettiviNonAnnotati(d,doc,q.getQuadro(),4));
        sez = new PlusvalenzeSopravvenienze(d,doc,q.getQuadro(),"RG005001","RG005002","RG006001","RS008001","RS008002","RS010001",rcAppo);
        q.aggiungi(sez);
        sez = new RedditoContabilitaSemplificata(d,doc);
        q.aggiungi(sez);
        q.aggiungi(new RedditoImpresa(d,doc,q.getQuadro(),24,true,"005"));
      }


      q = new QuadroRH(d,doc,quadroDaLiquidare);
      aggiungi(q);
      q = new QuadroRK(d,doc,quadroDaLiquidare);
      aggiungi(q);
      q = new QuadroRL(d,doc,quadroDaLiquidare);
      aggiungi(q);
      q = new QuadroRM(d,doc,quadroDaLiquidare);
      aggiungi(q);
      q = new QuadroRO(d,doc,quadroDaLiquidare);
      aggiungi(q);
      q = new QuadroRP(d,doc,quadroDaLiquidare);
      aggiungi(q);
      q = new QuadroRQ(d,doc,quadroDaLiquidare);
      aggiungi(q);
      q = new QuadroRS(d,doc,quadroDaLiquidare);
      aggiungi(q);
      q = new QuadroRT(d,doc,quadroDaLiquidare);
      aggiungi(q);
      // The RT sections are attached only when the quadro can be added; the quadro itself is added
      // either way.
      if (q.isAggiungibile) {
        // RT rows 47 and 48 span every RT module, while the affrancamento option is given row 49
        // only.
        q.aggiungi(new SezionePartecipazioniRivalutate(d,doc,q.getQuadro(),q.getNumMaxMod(),47,48));
        q.aggiungi(new SezioneOpzioneAffrancamento(d,doc,49));
        }
      
      aggiungi(new QuadroNS(d,doc,quadroDaLiquidare,6,new int [] {4,5,6},16,new int [] {14,15,16},21));
      aggiungi(new QuadroRU(d,doc,quadroDaLiquidare,"U50"));

      q = new Quadro(d,doc,"RV",quadroDaLiquidare);
      if (q.isAggiungibile) {
        aggiungi(q);
        
        // Rows 1 to 9 of RV are added to the liquidator directly, not to the RV quadro, as are the
        // per-module sections below.
        aggiungi(new SezioneRiconciliazione(d,doc,q.getNumMaxMod(),1,9));

        //ciclo per il numero di moduli del quadro RV
        for (int m=1;m<=q.getNumMaxMod();m++) {
          Sezione sezI = new SezioneAggiungibile(d, doc,q.getQuadro(),m,10,22);
          aggiungi(sezI);
          if (m==1&&sezI.isAggiungibile&&L("RV01000100000001")==0) {
            DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016","RV01000100000001",S("RV01000100000001"));
          }
	        sezI.aggiungi(new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(), m, 10));
	        sezI.aggiungi(new OpStraordinarieDatiOperazione(d, doc, q.getQuadro(), m, 10, sezI.isAggiungibile));
          sezI.aggiungi(new OpStraordinariePatrimonioNetto_CapitaleSociale(d,doc,q.getQuadro(),m,18,sezI.isAggiungibile));
          
          // Section II spans rows 23 to 45; the extra row list is handed to SezioneAggiungibile
          // unchanged.
          Sezione sezII = new SezioneAggiungibile(d,doc,q.getQuadro(),m,23,45,new int[]{29,30,31,32,34,35,36,37});
          aggiungi(sezII);
          sezII.aggiungi(new OpStraordinarieDatiSocieta(d,doc,q.getQuadro(),m,23,sezII.isAggiungibile));
          // Deficit rows 27 to 32 and surplus rows 33 to 37 are both checked against row 23, the
          // start of section II.
          sezII.aggiungi(new OpStraordinarieDisavanzo(d,doc,q.getQuadro(),m,27,32,23));
          sezII.aggiungi(new OpStraordinarieAvanzo(d,doc,q.getQuadro(),m,33,37,23));
          sezII.aggiungi(new OpStraordinarieRiserveFondiAltriDati(d,doc,q.getQuadro(),m,38));
          // Message 4175 is raised only when section III is addable and this module's RV010001 is
          // neither 1 nor 0 with RV023001 also 0. Example: RV010001=0 and RV023001=5 raises it.
          boolean presenza_errata = true;
          //se la casella di questo modulo del RV010001 è compilata
          if (L("RV010001"+Util.formNum(8, m))==1
        		  // l'errore si verifica se non c'è stata scissione DIVISORIA (RV023001<>0)
        		  ||L("RV010001"+Util.formNum(8, m))==0 && L("RV023001"+Util.formNum(8, m))==0 ){
        	  presenza_errata=false;
          }
          // Section III of module m spans rows 46 to 49 and must be created before the 4175 test,
          // which reads its isAggiungibile.
          Sezione sezIII = new SezioneAggiungibile(d, doc,q.getQuadro(),m,46,49);
          aggiungi(sezIII);
          sezIII.aggiungi(new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(), m, 46, sezIII.isAggiungibile));
  		  if (presenza_errata&&sezIII.isAggiungibile) {
            DIA(((InfUnico)d.getInf()).CONFERMA,"4175","RV046001"+Util.formNum(8, m),S("RV046001"+Util.formNum(8, m)));
          }
        }
      }
      aggiungi(new QuadroRW(d,doc,quadroDaLiquidare));

      // QuadroRN and QuadroRX are registered after every other quadro, with RX last.
      QuadroRiepilogativo qr = new QuadroRN(d,doc,quadroDaLiquidare);
      aggiungi(qr);

      aggiungi(new QuadroRX(d,doc,quadroDaLiquidare));

      // When neither B23 nor B24 is set on the frontispiece, each quadro flag box is normalised: 2
      // becomes 1 and 3 becomes 0.
      if (quadroDaLiquidare.equals("AN")) {
        if (L("B23")==0&&L("B24")==0) {
          for (int ind=0;ind<quadri_da_integrare.length;ind++) {
            String codice_casella_quadro="B"+quadri_da_integrare[ind];
            if (I(codice_casella_quadro)==2) {
              inserisciCampo(codice_casella_quadro,"1");
            }
            // Only the write of "0" depends on this if; the MX copy on the next line runs for
            // every box.
            if (I(codice_casella_quadro)==3)
              inserisciCampo(codice_casella_quadro,"0");
            // Copies the normalised value into an MX code built from the six-digit quadro number
            // plus "00000001". Example: "108" gives MX00010800000001.
            inserisciCampo ("MX"+Util.formNum(6, quadri_da_integrare[ind])+"00000001",I(codice_casella_quadro));
          }
        }
      }
      
      // When the quadro being processed is RX, the frontispiece checks are added to the liquidator
      // itself instead.
      if (quadroDaLiquidare.equals("RX")) {
	      // If ASSISTENZA is off, these objects are already attached to the frontispiece, so for
	      // RX they appear in both places.
	      aggiungi(quadriCompilati);
	      aggiungi(conferma);
	      aggiungi(integrativa);
	      aggiungi(rai);
      }
    }

  /**
   * Raises message 1016 on B69 when that box is empty.
   */
  protected void liquidaComponente() {
	  // The test compares L with 0, so a box holding 0 triggers 1016 as well as an empty one.
	  if (L("B69")==0)
		  DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("B69"),"");
  }
}
