package it.zallavo.entrate.sfe.mod73020.controllo.prospetto;

import it.zallavo.entrate.sfe.mod73021.controllo.prospetto.SezioneAddizionaliRegionaleComunale;
import it.zallavo.entrate.sco.calcolo2020.DatiDetrazioniLavoro;
import it.zallavo.entrate.dic.calcolo2025.DatiFabbricati;
import it.zallavo.entrate.sco.calcolo2020.DatiImpostaLorda;
import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.sco.calcolo2020.DatiLavoroStraordinario;
import it.zallavo.entrate.sco.calcolo2020.DatiRisparmioEnergetico;
import it.zallavo.entrate.sco.calcolo2020.DatiTerreni;
import it.zallavo.entrate.sco.calcolo2019.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.enums2025.RedditiCampione;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.pf2020.PrevidenzaComplementare;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiAgevCampione;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiAttivitaSportive;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiFabbricati730;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiQuadroE;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiTerreni730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.OneriDeducibili;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.OneriDetraibili;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.AltreSpese;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.OnereNonAbbattutoSezII;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.RigaImposte;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroContabile;

/**
 * Per-person liquidation of the summary section. The constructor only forwards to
 * ProspettoSoggetto, and the liquida methods below either override hooks of that parent or are
 * reached through liquidaComponente.
 */
public class ProspettoPL
extends ProspettoSoggetto
implements RigaProspetto,
RedditiLavoro,
OneriDetraibili,
OneriDeducibili
{
/**
 * Hands every argument unchanged to ProspettoSoggetto. The fields read throughout the class (d,
 * doc, quadro, soggetto, varGlob, datiContabili) come from the class hierarchy and are not set
 * here.
 */
public ProspettoPL(Trace d, 
	                 ContenutoDocumento doc,
	                 String idProspetto,
	                 Soggetto soggetto,
	                 Globali varGlob,
	                 double[] aliquote)
 {
  super(d,doc,idProspetto,soggetto,varGlob,aliquote);
  return;
 }

/**
 * Fixed sequence of steps. liquidaCalcoloIRPEFAltriDati2 handles rows 61 to 64, and through
 * liquidaBonusIrpef rows 66 to 68; liquidaCedolare handles rows 80 to 83. Only after both does
 * liquidaImposte combine those rows into the net tax amounts, so moving it earlier would make it
 * read those rows before they are handled.
 */
@Override
protected void liquidaComponente()
 {
  controlloNumeroModuliCompilati();

  liquidaCalcoloIRPEFAltriDati1();

  liquidaCalcoloIRPEFAltriDati2();

  liquidaCalcoloAddizionali();
  
  liquidaCedolare();

  liquidaImposte();
  
  liquidaFondiariNonImp();
 
  return;
 }

/****************************************** 
 * PROSPETTO DI CALCOLO DI IRPEF ED ALTRI DATI
 ******************************************/

/* <---------------------------------------------------------------------------------------> */
@Override
public void liquidaCalcoloIRPEFAltriDati1()
 {
  DatiProspettoSoggetto datiProspetto=(DatiProspettoSoggetto)datiContabili;
  // Column of this person in the summary section; it is used in every field code built below.
  int colonna=datiProspetto.getNumColonna();
  
  if (d.getInf().ASSISTENZA)
   { // estraggo id del quadro E
    String quadroE=getIdQuadro(QuadroContabile.QUADROE);

    // calcolo riporto di quadroE
    DatiQuadroE datiE=new DatiQuadroE(doc,quadroE);
    datiE.aggiornaOneriSezione(OnereNonAbbattutoSezII.values(),datiProspetto,26,26);
    
    // inserisco contributi previdenziali del quadroE 
    long redditoComplessivo=L(11,colonna);
    // recupero soggacarico dal frontespizio
    int soggettoAcarico=new DatiFrontespizio(doc).getSoggACarico(soggetto);
    PrevidenzaComplementare pc= new PrevidenzaComplementare(d,doc,quadroE,27,redditoComplessivo,soggettoAcarico);
    // The PrevidenzaComplementare object is used only for this liquida call and is not kept.
    pc.liquida();
   } 
  // Row 13 is handled here, before liquidaRedditoImponibile runs, and the sport income row 15
  // follows it.
  liquidaOneriDeducibili();
 
  liquidaRedditoImponibile();
  
  liquidaAttivitaSportive();

  liquidaImpostaLorda();
  return;
 }
/* <---------------------------------------------------------------------------------------> */


/****************************************** 
 * PROSPETTO DI CALCOLO DI IRPEF ED ALTRI DATI
 ******************************************/

/* <---------------------------------------------------------------------------------------> */
public void liquidaCalcoloIRPEFAltriDati2()
{
	liquidaCalcoloIRPEFAltriDati2(true);

	final long VALORE_INIZIALE = 0;

	String quadroF = getIdQuadro(QuadroContabile.QUADROF);
	String quadroE = getIdQuadro(QuadroContabile.QUADROE);
	int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
	String codice = creaCodiceQuadroMod1(61, col);
	int numMod = 0;
	double comodo=VALORE_INIZIALE;
	
	// Eccedenze degli anni precedenti (rigo F4 colonne 2, 3 e 9 di tutti i moduli)
	numMod = doc.dich.maxModuliDaQuadro(quadroF);
	long eccedenzeAnniPrec=0;
	for (int i = 1; i <= numMod; i++) {
		eccedenzeAnniPrec += L(quadroF, 4, 2, i);
		eccedenzeAnniPrec += L(quadroF, 4, 3, i);
		eccedenzeAnniPrec += L(quadroF, 4, 9, i);
		}
	
	//Rigo 61
	comodo= D(quadroF, 3, 1) - D(quadroF, 3, 2)+(D(quadroF, 3, 3) - D(quadroF, 3, 4))
			+(D(quadroF, 3, 13) - D(quadroF, 3, 14))+eccedenzeAnniPrec;
	// Row 61 is F3 col1 minus col2, plus col3 minus col4, plus col13 minus col14, plus the F4
	// total, with no floor at zero. Example: F3 values 500, 200, 0, 0, 100, 0 and an F4 total of
	// 50 give 450.
	inserisciCampo(codice, comodo);
	// Any difference at all, even a fraction, calls DIA with BLOCCANTE_NO_BP and code 1018; rows
	// 62 to 64 below use the same rule.
	if (D(codice) != comodo)
		DIA(d.getInf().BLOCCANTE_NO_BP,"1018", codice, S(codice), comodo);

	//Rigo 62
	codice = creaCodiceQuadroMod1(62, col);
	// Se è negativo deve uscire 0
	comodo=D(quadroF, 1, 1) + D(quadroF, 1, 2);
	// F1 columns 1 and 2 are summed and a negative total such as -30 becomes 0. Row 61 above and
	// rows 63 and 64 below keep their sign.
	if(comodo<0)
	{
		comodo=0;
	}
	inserisciCampo(codice, comodo);
	if (D(codice) != comodo)
		DIA(d.getInf().BLOCCANTE_NO_BP,"1018", codice, S(codice), comodo);

	//Rigo 63
	codice = creaCodiceQuadroMod1(63, col);
	// Row 63 is the sum of F12 columns 1 and 2.
	comodo = D(quadroF, 12, 1) + D(quadroF, 12, 2);
	inserisciCampo(codice, comodo);
	if (D(codice) != comodo)
		DIA(d.getInf().BLOCCANTE_NO_BP,"1018", codice, S(codice), comodo);

	//Rigo 64
	codice = creaCodiceQuadroMod1(64, col);
	// Row 64 is the sum of F11 columns 1 and 2.
	comodo = D(quadroF, 11, 1) + D(quadroF, 11, 2);
	inserisciCampo(codice, comodo);
	if (D(codice) != comodo)
		DIA(d.getInf().BLOCCANTE_NO_BP,"1018", codice, S(codice), comodo);

	// Rows 67 and 68, handled inside liquidaBonusIrpef, enter liquidaIRPEF later in
	// liquidaImposte.
	liquidaBonusIrpef();

	boolean isSoggettoDichiarante = isSoggettoDichiarante();
	int rigaCrediti = RigaImposte.CREDITIESTERI.getValue(soggetto);
	// The row handed to RigaCreditiEsteri depends on soggetto through RigaImposte.CREDITIESTERI.
	new RigaCreditiEsteri(d, doc, quadro, rigaCrediti, isSoggettoDichiarante).liquida();

	// Checks rows 145 or 146 against the foreign credit tables by year, by state and in total.
	liquidaCreditiEsteri();

	// The three residues start at 0 and are recomputed only when L of row 14 is 0. Otherwise rows
	// 149 and 153 are expected to hold 0.
	long residuo149 = 0;
	long residuo153_annoCorrente = 0;
	long residuo153_annoPrec = 0;
	
	if(L(14,col)==0)
	{
	long residuoDeduzionePrimoAnnoPrecedente = L(quadroE, 36, 2);
	// Ten percent of row 137, rounded. Example: 12000 gives a cap of 1200 on the current-year E36
	// col1 amount.
	long limiteDeducibile = Math.round(0.10 * D(137, col));
	long deduzioneErogazioniAnnoCorrente      = Math.min(L(quadroE, 36, 1), limiteDeducibile);
	// E33 columns 1 and 2 form the restitution deduction. It is included in the total with no cap.
	long deduzioneRestituzioneSomme =L(quadroE, 33, 1) + L(quadroE, 33, 2);
	long totale_Oneri_con_Residuo = residuoDeduzionePrimoAnnoPrecedente + deduzioneErogazioniAnnoCorrente+deduzioneRestituzioneSomme;

	// Rigo 149 - ricalcolo dei residui
	long complessivoNetto = L(11, col) - L(12, col) - (L(13, col) - totale_Oneri_con_Residuo);
	if (complessivoNetto < 0)
	{
		complessivoNetto = 0;
	}

	// Whatever the income cannot absorb becomes the residue, never negative. In the example, 1500
	// - 700 = 800.
	long residuoTotale = Math.max(totale_Oneri_con_Residuo - complessivoNetto, VALORE_INIZIALE); 
	// The residue is assigned first to restitutions, then to current-year erogazioni, then to the
	// previous-year residue. Example: with 800 left, restitution 200, current 1000 and previous
	// 300, the split is 200, 600 and 0.
	residuo149 = Math.min(deduzioneRestituzioneSomme, residuoTotale);
	
	 residuoTotale = residuoTotale - residuo149;
	 residuo153_annoCorrente=Math.min(deduzioneErogazioniAnnoCorrente,residuoTotale);
	 residuoTotale = residuoTotale - residuo153_annoCorrente;
	 residuo153_annoPrec=Math.min(residuoDeduzionePrimoAnnoPrecedente, residuoTotale);
	}
	
	codice= creaCodiceQuadroMod1(149,col);
	inserisciCampo(codice, residuo149);
			
	// Row 149 is checked with controllaUguaglianza at CONFERMA level.
	controllaUguaglianza(codice, residuo149, d.getInf().CONFERMA);
			
	// Rigo 153 - residuo anno precedente
	codice=creaCodiceQuadroMod1(153,(col==1?col:col+1));
	inserisciCampo(codice,residuo153_annoPrec);
			
	controllaUguaglianza(codice, residuo153_annoPrec, d.getInf().CONFERMA);
			
	// Rigo 153 - residuo anno corrente
	codice= creaCodiceQuadroMod1(153,col*2);
	inserisciCampo(codice,residuo153_annoCorrente);
			
	controllaUguaglianza(codice, residuo153_annoCorrente, d.getInf().CONFERMA);

	return;
}
/* <---------------------------------------------------------------------------------------> */

public void liquidaCalcoloAddizionali()
{
	SezioneAddizionaliRegionaleComunale sarc = new SezioneAddizionaliRegionaleComunale(d, doc, quadro, (DatiQuadro) datiContabili, 71, soggetto);
	sarc.liquida();
	return;
 }
	
/**
 * Row 15 is the total of sport fees subject to withholding, computed by DatiAttivitaSportive over
 * section D. Any difference with L of the field calls DIA at CONFERMA.
 */
@Override
protected void liquidaAttivitaSportive()
{
	int colonna=((DatiProspettoSoggetto) datiContabili).getNumColonna();
	String codice=creaCodiceQuadroMod1(15,colonna);
	String quadroD=getIdQuadro(QuadroContabile.QUADROD);
	// compensi per attività sportive assoggettati a ritenuta
	long comodo=new DatiAttivitaSportive(doc).calcCompensiAssoggettatiRitenuta(quadroD);

	inserisciCampo(codice,comodo);
	
	if (L(codice)!=comodo)
	  DIA(d.getInf().CONFERMA,"1018",codice,S(codice),comodo);
			
	return;
}

/**
 * Handles rows 80 to 83 for the flat rental tax. Rows 81 to 83 are the inputs that
 * liquidaCedolareSecca combines later in liquidaImposte.
 */
public void liquidaCedolare()
{
	int numMod=0;
	double comodo=0;
	String quadroF = getIdQuadro(QuadroContabile.QUADROF);
	// Eccedenze cedolare degli anni precedenti (rigo F4 colonna 4 di tutti i moduli)
	numMod = doc.dich.maxModuliDaQuadro(quadroF);
		long eccedenzeAnniPrecCedolare=0;
		// Sums F4 col4 over every module of section F. It enters row 82 below.
		for (int i = 1; i <= numMod; i++) {
			Util.formNum(8,i);
				eccedenzeAnniPrecCedolare += L(quadroF, 4, 4, i);
			}
		
	comodo=0;

	DatiProspettoSoggetto datiProspetto=(DatiProspettoSoggetto)datiContabili;
	int colonna=datiProspetto.getNumColonna();
	String codice = creaCodiceQuadroMod1(80, colonna);
	// Row 80 is the total computed by calcolaTotaleCedolare on this section.
	comodo = datiProspetto.calcolaTotaleCedolare(quadro);
	inserisciCampo(codice,comodo);
	// Row 81 below starts from D of the row 80 field, not from the computed total. A declared row
	// 80 within the 1 euro tolerance therefore carries into row 81 as declared.
	double importoCedolare=D(codice);
	
	//Se la differenza tra l'imposta lorda cedolare secca mio calcolo
	//e quello del file e maggiore di 1 identifico un errore.
	if (Math.abs(importoCedolare-comodo) >1)
		DIA(d.getInf().CONFERMA,"1018", codice, S(codice), comodo);

	//Rigo  81
	codice = creaCodiceQuadroMod1(81, colonna);
	// Row 80 less F8 col1, floored at 0. Example: 800 against 900 gives 0.
	comodo=importoCedolare-D(quadroF,8,1);
	if(comodo<0)comodo=0;
	inserisciCampo(codice, comodo);
	if (D(codice) != comodo)
		DIA(d.getInf().CONFERMA,"1018", codice, S(codice), comodo);

	// Rigo 82
	codice = creaCodiceQuadroMod1(82, colonna);
	// F3 col5 minus col6 plus the F4 col4 total. A negative result is kept.
	comodo = D(quadroF,3,5)-D(quadroF,3,6)+eccedenzeAnniPrecCedolare;
	inserisciCampo(codice, comodo);
	if (D(codice) != comodo)
		DIA(d.getInf().CONFERMA,"1018", codice, S(codice), comodo);

	// Rigo 83
	codice = creaCodiceQuadroMod1(83, colonna);				
	// F1 columns 5 and 6 summed, with no floor.
	comodo = D(quadroF, 1, 5)+D(quadroF, 1, 6);
	inserisciCampo(codice, comodo);
	if (D(codice) != comodo)
		DIA(d.getInf().CONFERMA,"1018", codice, S(codice), comodo);
	
	
   return;	
}


/**
 * For each tax (IRPEF, regional surcharge, municipal surcharge, flat rental tax) it computes a net
 * amount and spreads it over columns 2, 3, 6 and 7 of that tax's row. The separate-taxation
 * advance and the substitute tax use only columns 6 and 7, the municipal surcharge advance only
 * column 7. The two flat-tax advance installments are handled only outside an integrativa.
 */
public void liquidaImposte()
{
	double comodo = 0;
	long importo = 0;
	String codice;
	String quadroF = getIdQuadro(QuadroContabile.QUADROF);
	String quadroC = getIdQuadro(QuadroContabile.QUADROC);
	DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
	// Only a value of exactly 1 from getIntegrativa counts as integrativa. It silences the
	// municipal advance diagnostic and skips the installment block.
	boolean isIntegrativa = frontespizio.getIntegrativa() == 1;
	boolean isDefunto = frontespizio.isDefunto();

	DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
	
	// IRPEF
	int rigaIrpef = datiProspetto.getRigaImposte(RigaImposte.IRPEF);
	// Combines rows 60 to 68 of this column, so it needs liquidaCalcoloIRPEFAltriDati2 to have run
	// first.
	importo = liquidaIRPEF();
	controllaRigaImposta(rigaIrpef, importo);

	// Addizionale regionale
	int rigaAddReg = datiProspetto.getRigaImposte(RigaImposte.ADDREG);
	importo = liquidaAddizionaleRegionaleIRPEF();
	controllaRigaImposta(rigaAddReg, importo);
	String codice_reg_com = frontespizio.getCodiceRegioneAddizionale(soggetto);
	// The region code goes to column 1 of the regional surcharge row.
	controllaCodiceAddizionale(rigaAddReg, codice_reg_com);

	// Addizionale comunale
	int rigaAddCom = datiProspetto.getRigaImposte(RigaImposte.ADDCOM);
	importo = liquidaAddizionaleComunaleIRPEF();
	controllaRigaImposta(rigaAddCom, importo);
	codice_reg_com = frontespizio.getCodiceComuneAddizionale(soggetto);
	controllaCodiceAddizionale(rigaAddCom, codice_reg_com);

	// Acconto tassazione separata
	int rigaAccontoTassSep = datiProspetto.getRigaImposte(RigaImposte.ACCONTOTASSSEP);
	// The advance is computed twice. Column 6 receives it only when it is between 0 and 12, column
	// 7 only above 12, so at most one of the two is nonzero. Example: 130 gives 0 and 130.
	importo = liquidaPLTassSeparata(6);
	controllaImportoInferiore12(rigaAccontoTassSep, 6, importo);
	importo = liquidaPLTassSeparata(7);
	controllaImportoSuperiore12(rigaAccontoTassSep, 7, importo);

	// Acconto addizionale comunale
	int rigaAccontoAddCom = datiProspetto.getRigaImposte(RigaImposte.ACCONTOADDCOM);
	Util.formNum(3, 6);
	// Only column 7 is handled. liquidaAccontoAddComunaleIRPEF already returns 0 for amounts of 12
	// or less. A mismatch is reported at WARNING_CONTROLLI, and never for an integrativa.
	codice = creaCodiceQuadroMod1(rigaAccontoAddCom, 7);
	comodo = liquidaAccontoAddComunaleIRPEF();
	inserisciCampo(codice, comodo);
	if ((D(codice) != comodo)&&(!isIntegrativa))
		DIA(d.getInf().WARNING_CONTROLLI,"1018", codice, S(codice), comodo);
	codice_reg_com = frontespizio.getCodiceComuneAddizionaleAcconto(soggetto);
	controllaCodiceAddizionale(rigaAccontoAddCom, codice_reg_com);

	// Imposta sostitutiva (colonne 6 e 7)
	int rigaImpostaSost = datiProspetto.getRigaImposte(RigaImposte.IMPOSTASOST);
	// The same substitute tax goes to both columns, and tipoImporto picks one of them. Example: 10
	// gives 10 in column 6 and 0 in column 7; 50 gives 0 and 50.
	importo = new DatiLavoroStraordinario(doc, quadroC, 4, doc.getMaxModulo(quadroC)).getImpostaSostitutiva();
	controllaImportoInferiore12(rigaImpostaSost, 6, importo);
	controllaImportoSuperiore12(rigaImpostaSost, 7, importo);

	// Cedolare secca
	int rigaCedolare = datiProspetto.getRigaImposte(RigaImposte.CEDOLARE);
	importo = liquidaCedolareSecca();
	controllaRigaImposta(rigaCedolare, importo);

	int colonna=datiProspetto.getNumColonna();

	// acconti cedolare secca in prima e seconda rata
	if (!isIntegrativa)
	{
		// Uses D of row 81, the value liquidaCedolare handled earlier in the sequence.
		double ImpostaCedolare=D(81,colonna);
		double PrimaRata=0;
		double SecondaRata=0;
		// Below 52, or for a deceased taxpayer, both installments stay 0. The fields are still
		// passed to inserisciCampo and checked.
		if( ImpostaCedolare >= 52 && !isDefunto ) {
			// Example: a row 81 amount of 1000 gives an ordinary advance of 950, computed with the
			// float factor 0.95f.
			double AccontoOrdinario=ImpostaCedolare*0.95f;
			// nessun acconto dovuto
			if(D(quadroF, 6, 5)==1) {
				AccontoOrdinario =0;   
			}
			// An F6 col6 value of at least 51 caps the advance at that value. Example: 950 with F6
			// col6 600 gives 600.
			if(D(quadroF, 6, 6) >= 51){
				AccontoOrdinario = Math.min(AccontoOrdinario, D(quadroF, 6, 6));
			}
			// Below 257.52 the whole advance goes to the second installment. Otherwise it is split
			// 40/60. Example: 950 gives 380 and 570.
			if (AccontoOrdinario < 257.52) {
				SecondaRata = AccontoOrdinario; 
			}
			else {
				PrimaRata = Math.round(AccontoOrdinario*0.40f);  
				SecondaRata = Math.round(AccontoOrdinario*0.60f);
			}
		}
		// Rounds again, so the whole-amount branch also ends as an integer. Example: 60 * 0.95f
		// gives 57.
		PrimaRata=Math.round(PrimaRata);
		SecondaRata=Math.round(SecondaRata);
			// primo acconto
		int rigaPrimoAccCedolare = datiProspetto.getRigaImposte(RigaImposte.PRIMOACCCEDOLARE);
		codice = creaCodiceQuadroMod1(rigaPrimoAccCedolare, 7);
		inserisciCampo(codice, PrimaRata);
		// Differences of up to 1 euro are accepted for both installments.
		if (Math.abs(D(codice) - PrimaRata) >1)
			DIA(d.getInf().CONFERMA,"1018", codice, S(codice), PrimaRata);
			// secondo acconto
		int rigaSecondoAccCedolare = datiProspetto.getRigaImposte(RigaImposte.SECONDOACCCEDOLARE);
		codice = creaCodiceQuadroMod1(rigaSecondoAccCedolare, 7);
		inserisciCampo(codice, SecondaRata);
		if (Math.abs(D(codice) - SecondaRata) >1)
			DIA(d.getInf().CONFERMA,"1018", codice, S(codice), SecondaRata);			
	}

	return;
}

/**
 * Handles the code field in column 1 of the given row. If the row exists in section "PL", the code
 * is passed to inserisciCampo and compared with S of the field, giving 2640 when they differ. If
 * the row is absent but the field exists, 2639 is raised instead.
 */
private void controllaCodiceAddizionale(int riga, String codice_reg_com)
{
	String codice = creaCodiceQuadroMod1(riga, 1);
	if (doc.esisteQuadroRiga("PL",Codice.creaRiga(riga)))
	{
		inserisciCampo(codice, codice_reg_com);
		
		if (!S(codice).equals(codice_reg_com))
		  DIA(d.getInf().CONFERMA,"2640", codice, S(codice), codice_reg_com);
	}
	else if (doc.esisteCampo(codice))
		DIA(d.getInf().CONFERMA,"2639", codice, S(codice));

	return;
}
/**
 * Spreads one net amount over columns 2, 3, 6 and 7 through tipoImporto, so at most one computed
 * column is nonzero. Example: -5 goes to column 2 as 5, -40 to column 3 as 40, 8 to column 6, 300
 * to column 7. The presence check then looks at the values as D gives them.
 */
private void controllaRigaImposta(int rigaImposta, long importoImposta)
{
	// Colonna 2 - crediti di importo inferiore a 12 euro
	controllaImportoInferiore12(rigaImposta, 2, importoImposta);

	// Colonna 3 - debiti di importo superiore a 12 euro
	controllaImportoSuperiore12(rigaImposta, 3, importoImposta);

	// Colonne 6 - acconti di importo inferiore a 12 euro
	controllaImportoInferiore12(rigaImposta, 6, importoImposta);

	// Colonna 7 - acconti di importo superiore a 12 euro
	controllaImportoSuperiore12(rigaImposta, 7, importoImposta);

	// Ammessa nella singola riga una sola delle colonne 2, 3, 6 e 7
	controllaPresenzaCreditoDebito(rigaImposta);
	return;
}
	/**
	 * Counts the nonzero columns among 2, 3, 6 and 7 of the row. More than one calls DIA with
	 * 2219, naming the field by quadro plus the three-digit row.
	 */
	private void controllaPresenzaCreditoDebito(int rigaImposta) {
		int contatore = 0;
		if (D(rigaImposta, 2) != 0)
			contatore++;
		if (D(rigaImposta, 3) != 0)
			contatore++;
		if (D(rigaImposta, 6) != 0)
			contatore++;
		if (D(rigaImposta, 7) != 0)
			contatore++;
		if (contatore > 1)
			DIA(d.getInf().BLOCCANTE_NO_BP,"2219", "" + quadro + Codice.creaRiga(rigaImposta), "", "");
	}
/**
 * Two independent checks. A mismatch gives 1018 at CONFERMA, and D above 12 gives 2217. A declared
 * 20 where 0 is expected triggers both.
 */
private void controllaImportoInferiore12(int rigaImposta, int colonnaImposta, long importo)
{
	String codice = creaCodiceQuadroMod1(rigaImposta, colonnaImposta);
	long comodo = tipoImporto(colonnaImposta, importo);
	inserisciCampo(codice, comodo);

	if (D(codice) != comodo)
		DIA(d.getInf().CONFERMA,"1018", codice, S(codice), comodo);

	if (D(codice) > 12)
		DIA(d.getInf().BLOCCANTE_NO_BP,"2217",codice,S(codice),"");
	return;
}

/**
 * D strictly between 0 and 13 gives 2218, which also catches a fractional 12.5. A value of 0 is
 * accepted.
 */
private void controllaImportoSuperiore12(int rigaImposta, int colonnaImposta, long importo)
{
	String codice = creaCodiceQuadroMod1(rigaImposta, colonnaImposta);
	long comodo = tipoImporto(colonnaImposta, importo);
	inserisciCampo(codice, comodo);

	if (D(codice) != comodo)
		DIA(d.getInf().CONFERMA,"1018", codice, S(codice), comodo);

	if (D(codice) > 0 && D(codice) < 13)
		DIA(d.getInf().BLOCCANTE_NO_BP,"2218", codice, S(codice),"");

	return;
}

/**
 * Example: rows 60 to 68 with 5000, 1000, 3000, 0, 0, 100, 0 give 900. A negative result later
 * lands in column 2 or 3 through tipoImporto.
 */
private long liquidaIRPEF() 
	{
		int colonna=((DatiProspettoSoggetto) datiContabili).getNumColonna();
		return L(60, colonna) - L(61, colonna) - L(62, colonna)
				+ L(63, colonna) + L(64, colonna) - L(67, colonna) + L(68, colonna);
	}

/**
 * Flat tax net amount: row 81 minus rows 82 and 83.
 */
private long liquidaCedolareSecca() 
   {
		int colonna=((DatiProspettoSoggetto) datiContabili).getNumColonna();
		return L(81, colonna) - L(82, colonna) - L(83, colonna);
   }
	
/**
 * Column 2 takes amounts from -12 to -1 and column 3 amounts below -12, both made positive. Column
 * 6 takes 0 to 12 and column 7 amounts above 12. Any other column gives 0. Boundaries: -12 falls
 * in column 2, -13 in column 3, 12 in column 6, 13 in column 7.
 */
private long tipoImporto(int col, long importo)
{
	if (col == 2)
		return ((importo < 0) && (importo >= -12)) ? Math.abs(importo) : 0;
	else if (col == 3)
		return ((importo < -12)) ? Math.abs(importo) : 0;
	else if (col == 6)
		return ((importo >= 0) && (importo <= 12)) ? Math.abs(importo) : 0;
	else if (col == 7)
		return ((importo > 12)) ? Math.abs(importo) : 0;
	return 0;
}
/* <---------------------------------------------------------------------------------------> */
private long liquidaAddizionaleRegionaleIRPEF() 
   {
	int colonna=((DatiProspettoSoggetto) datiContabili).getNumColonna();
	return L(72, colonna) - L(73, colonna) - L(74, colonna);
   }
/* <---------------------------------------------------------------------------------------> */
private long liquidaAddizionaleComunaleIRPEF() 
{
	int colonna=((DatiProspettoSoggetto) datiContabili).getNumColonna();
	return L(75, colonna) - L(76, colonna) - L(77, colonna);
}
// PROSPETTO DI CALCOLO ACCONTO TASSAZIONE SEPARATA
/* <---------------------------------------------------------------------------------------> */
private long liquidaPLTassSeparata(int col)
{
	double comodo = 0;
	double accontoDovuto = 0;
	String quadroD=getIdQuadro(QuadroContabile.QUADROD);

	int numMaxMod=doc.getMaxModulo(quadroD);
				
	for (int indmod=1;indmod<=numMaxMod;indmod++)
		{
		 Util.formNum(8,indmod);
			
		 if (doc.dich.esisteQuadroRigaModello(quadroD+Codice.creaRiga(6)+Codice.creaModulo(indmod)) && D(quadroD,6,7,indmod)==0)
			{
			  comodo=0;
			  double reddito=D(quadroD,6,4,indmod);
			  boolean tassazioneSep=false;
			  // Row 6 qualifies for type codes in col1 matched by the list "1-9,11-15,". Code 10
			  // qualifies only when col2 is 0.
			  if (Util.isInside(L(quadroD,6,1,indmod),"1-9,11-15,"))
				  tassazioneSep=true;
			  if (D(quadroD,6,1,indmod)==10 && D(quadroD,6,2,indmod)==0)
				  tassazioneSep=true;
			  
			  // Codes 8 and 9 are first reduced by 25% and 15% of col4; the other qualifying codes
			  // are not. Col6 is subtracted in every case. Example: code 8, col4 1000, col6 100
			  // gives 750 - 100 = 650, and 20% of that is 130.
			  if (tassazioneSep)
			      {if (Util.isInside(L(quadroD,6,1,indmod),"1,2,3,4,5,6,7,10,11,12,13,14,15,"))
			    	   comodo=reddito-D(quadroD,6,6,indmod);
			       else if (D(quadroD,6,1,indmod)==8)
			    	   	 comodo=(reddito-reddito*0.25f)-D(quadroD,6,6,indmod); 
			       else if (D(quadroD,6,1,indmod)==9)
				     	 comodo=(reddito-reddito*0.15f)-D(quadroD,6,6,indmod);
			      }
			  // A row that does not qualify leaves comodo at 0, and 0 is added.
			  if (comodo<0) 
				  comodo=0;
			  comodo=comodo*0.2f;
			  accontoDovuto+=comodo;
			}

		 // Row 7 qualifies for codes 1 to 8 with col2 equal to 0. Its advance is 20% of col4, with
		 // no col6 deduction and no floor.
		 if (doc.dich.esisteQuadroRigaModello(quadroD+Codice.creaRiga(7)+Codice.creaModulo(indmod)) && D(quadroD,7,7,indmod)==0)
		 {
			  comodo=0;
			  double reddito=D(quadroD,7,4,indmod);
			  boolean tassazioneSep=false;
			  if (Util.isInside(L(quadroD,7,1,indmod),"1-8,") && D(quadroD,7,2,indmod)==0)
				  tassazioneSep=true;
			  if (tassazioneSep)
			      accontoDovuto+=reddito*0.2;
		  }
		}

	// Rounds the total once, after all modules, so fractions from the float factors of single rows
	// can combine.
	long longAccontoDovuto = Math.round(accontoDovuto);

	if (col == 6)
		return ((longAccontoDovuto >= 0) && (longAccontoDovuto <= 12)) ? longAccontoDovuto : 0;
	else if (col == 7)
		return ((longAccontoDovuto > 12)) ? longAccontoDovuto : 0;
	return 0;
}
/* <---------------------------------------------------------------------------------------> */
private long liquidaAccontoAddComunaleIRPEF() 
{
	int colonna=((DatiProspettoSoggetto) datiContabili).getNumColonna();
	long comodo = 0;
	
	comodo = (L(78, colonna) - L(79, colonna) ) ; 
	
	return  (comodo<=12?0:comodo);
	
}


/**
 * Computes the credit available for compensation from both persons' balances and section I, net of
 * what F10 already records as used. It then walks the IRPEF, regional, municipal and flat-tax rows
 * in that order. Each row absorbs part of the remaining credit into column 4, and column 5 is set
 * to column 3 minus column 4.
 */
public void liquidaImposteCompensazione() {
	long saldoContabileProprio = 0;
	long saldoContabileAltroConiuge = 0;
	long saldoContabileDichiarante = new DatiProspettoSoggetto(doc, Soggetto.DIC, quadro).calcolaSaldoContabile(true);
	long saldoContabileConiuge = new DatiProspettoSoggetto(doc, Soggetto.CON, quadro).calcolaSaldoContabile(true);
	String quadroI = getIdQuadro(QuadroContabile.QUADROI);
	String quadroF = getIdQuadro(QuadroContabile.QUADROF);
	
	int colCompensazione = 4;
	int colCredito = 3;
	int colRimborsare=5;

	// isSoggettoDichiarante decides which of the two balances is this person's and which belongs
	// to the other spouse.
	if (isSoggettoDichiarante()) {
		saldoContabileProprio = saldoContabileDichiarante;
		saldoContabileAltroConiuge = saldoContabileConiuge;
	} else {
		saldoContabileProprio = saldoContabileConiuge;
		saldoContabileAltroConiuge = saldoContabileDichiarante;
	}
	
	long creditoICI=0;
	long debitoConiuge=0;
	// A negative own balance counts as 0. Only a negative balance of the other spouse becomes a
	// debt, taken as its absolute value.
	if(saldoContabileProprio<0) saldoContabileProprio=0;
	
	if(saldoContabileAltroConiuge<0) debitoConiuge=Math.abs(saldoContabileAltroConiuge);
	else debitoConiuge=0;
	
	if (doc.esisteQuadro(quadroI)) {
		creditoICI = saldoContabileProprio - debitoConiuge;
		if(creditoICI<0)creditoICI=0;
		if (D(quadroI, 1, 2) != 1 && D(quadroI, 1, 1)>0)
			creditoICI = Math.min(creditoICI,L(quadroI, 1, 1));	// limitato all'importo indicato nel quadro I
	}
	// credito già utilizzato (rigo F10)
	long tot_credito_utilizzato = L(quadroF,10,1)+L(quadroF,10,2)+L(quadroF,10,3)+L(quadroF,10,4);
	// The F10 columns 1 to 4 already used are subtracted, floored at 0.
	long credito_ici_da_imputare = creditoICI - tot_credito_utilizzato;
	if(credito_ici_da_imputare < 0)credito_ici_da_imputare =0;
			
	
		DatiProspettoSoggetto datiProspetto=(DatiProspettoSoggetto)datiContabili;
		int riga = datiProspetto.getRigaImposte(RigaImposte.IRPEF);
		//IRPEF
		long credito=L(riga,colCredito);
		// Capacity of the IRPEF credit after F9 and F10 col1. A negative capacity calls DIA with
		// 2216 and is treated as 0.
		long calcolato=credito-L(quadroF,9,1)- L(quadroF,10,1);
		if (calcolato <0)
		{
			DIA(d.getInf().CONFERMA,"2216", "" + quadro + riga, "", "");
			calcolato=0;
		}
		// The row takes as much credit as its capacity allows, and the rest passes on. Example:
		// 250 available and capacity 100 leave 150 for the regional row.
		long incremento_credito_1 = Math.min(calcolato, credito_ici_da_imputare);
		long credito_residuo_1= credito_ici_da_imputare-incremento_credito_1;
		String codice = creaCodiceQuadroMod1(riga, colCompensazione);
		// credito compensato
		calcolato=L(quadroF,10,1)+incremento_credito_1;
		
		inserisciCampo(codice, calcolato);
			if (D(codice) != calcolato)
				DIA(d.getInf().CONFERMA,"1018", codice, S(codice), calcolato);
			
		// credito da rimborsare
		calcolato=credito-L(riga,colCompensazione);
		codice=creaCodiceQuadroMod1(riga,colRimborsare);
		inserisciCampo(codice,calcolato);
			if (L(codice) != calcolato)
					DIA(d.getInf().CONFERMA,"1018", codice, S(codice), calcolato);
			
		// Addizionale regionale
		riga = datiProspetto.getRigaImposte(RigaImposte.ADDREG);
		credito=L(riga,colCredito);
		calcolato=credito-L(quadroF,9,2)- L(quadroF,10,2);
		if (calcolato <0)
		{
			DIA(d.getInf().CONFERMA,"2216", "" + quadro + riga, "", "");
			calcolato=0;
		}
		long incremento_credito_2 = Math.min(calcolato, credito_residuo_1);
		long credito_residuo_2= credito_residuo_1-incremento_credito_2;
		codice = creaCodiceQuadroMod1(riga, colCompensazione);
	
		// credito compensato
		calcolato=L(quadroF,10,2)+incremento_credito_2;
		
		inserisciCampo(codice, calcolato);
			if (D(codice) != calcolato)
				DIA(d.getInf().CONFERMA,"1018", codice, S(codice), calcolato);
			
		// credito da rimborsare
		calcolato=credito-L(riga,colCompensazione);
		codice=creaCodiceQuadroMod1(riga,colRimborsare);
		inserisciCampo(codice,calcolato);
			if (L(codice) != calcolato)
					DIA(d.getInf().CONFERMA,"1018", codice, S(codice), calcolato);
			
		// Addizionale comunale
		riga = datiProspetto.getRigaImposte(RigaImposte.ADDCOM);
		credito=L(riga,colCredito);
		calcolato=credito-L(quadroF,9,3)- L(quadroF,10,3);
		if (calcolato <0)
		{
			DIA(d.getInf().CONFERMA,"2216", "" + quadro + riga, "", "");
			calcolato=0;
		}
		long incremento_credito_3 = Math.min(calcolato, credito_residuo_2);
		long credito_residuo_3= credito_residuo_2-incremento_credito_3;
		codice = creaCodiceQuadroMod1(riga, colCompensazione);
		
		// credito compensato
		calcolato=L(quadroF,10,3)+incremento_credito_3;
		
		inserisciCampo(codice, calcolato);
			if (D(codice) != calcolato)
				DIA(d.getInf().CONFERMA,"1018", codice, S(codice), calcolato);
			
		// credito da rimborsare
		calcolato=credito-L(riga,colCompensazione);
		codice=creaCodiceQuadroMod1(riga,colRimborsare);
		inserisciCampo(codice,calcolato);
			if (L(codice) != calcolato)
					DIA(d.getInf().CONFERMA,"1018", codice, S(codice), calcolato);	
			
		// Cedolare secca
		riga = datiProspetto.getRigaImposte(RigaImposte.CEDOLARE);		
		credito=L(riga,colCredito);
		calcolato=credito-L(quadroF,9,4)- L(quadroF,10,4);
		if (calcolato <0)
		{
			DIA(d.getInf().CONFERMA,"2216", "" + quadro + riga, "", "");
			calcolato=0;
		}
		long incremento_credito_4 = Math.min(calcolato, credito_residuo_3);
		codice = creaCodiceQuadroMod1(riga, colCompensazione);
		// credito compensato
		calcolato=L(quadroF,10,4)+incremento_credito_4;
		
		inserisciCampo(codice, calcolato);
			if (D(codice) != calcolato)
				DIA(d.getInf().CONFERMA,"1018", codice, S(codice), calcolato);
			
		// credito da rimborsare
		calcolato=credito-L(riga,colCompensazione);
		codice=creaCodiceQuadroMod1(riga,colRimborsare);
		inserisciCampo(codice,calcolato);
			if (L(codice) != calcolato)
					DIA(d.getInf().CONFERMA,"1018", codice, S(codice), calcolato);			
			
	return;
}
/**
 * Row 147 is the sum of non-taxable dominical and agrarian land income, income from unlet
 * buildings, and the section D row 4 incomes of type 8. Its tolerance counts the filled land and
 * building rows.
 */
public void liquidaFondiariNonImp() {
	
	int numTerreni = 0;
	int numFabbricati = 0;
	double redditiQuadroD = 0;

	
	String quadroFab = getIdQuadro(QuadroContabile.QUADROB);
	String quadroTerr = getIdQuadro(QuadroContabile.QUADROA);
	String quadroD = getIdQuadro(QuadroContabile.QUADROD);
	
	// The liquidaSezione calls come before the getTotale reads used for row 147.
	DatiTerreni datiTerreni = new DatiTerreni730(doc, quadroTerr);
	datiTerreni.liquidaSezioneTerreni();
	DatiFabbricati datiFabbricati = new DatiFabbricati730(doc, quadroFab);
	datiFabbricati.liquidaSezioneFabbricati();
		
	// calcolo del numero terreni compilati
	long numMaxMod = doc.getMaxModulo(quadroTerr);
	for (int indmod = 1; indmod <= numMaxMod; indmod++) {
		Util.formNum(8, indmod);
		
		// A land row counts when it exists in rows 1 to 6 of a module and has no field in column
		// 8.
		for (int indriga = 1; indriga <= 6; indriga++) {
			Util.formNum(3, indriga);
			if (doc.esisteQuadroRigaModello(quadroTerr,Codice.creaRiga(indriga),Codice.creaModulo(indmod)))
				if (!doc.esisteCampo(creaCodice(quadroTerr,indriga,8,indmod)))
					numTerreni++;
		}
	}
	
	// calcolo del numero fabbricati compilati
	numMaxMod = doc.getMaxModulo(quadroFab);
	for (int indmod = 1; indmod <= numMaxMod; indmod++) {
		Util.formNum(8, indmod);
		
		// A building row counts the same way over rows 1 to 7.
		for (int indriga = 1; indriga <= 7; indriga++) {
			Util.formNum(3, indriga);
			if (doc.esisteQuadroRigaModello(quadroFab,Codice.creaRiga(indriga),Codice.creaModulo(indmod)))
				if (!doc.esisteCampo(creaCodice(quadroFab,indriga,8,indmod)))
				  numFabbricati++;
		}
	}

	// legge il quadro D e somma i redditi del rigo 4 con tipo 8
	numMaxMod = doc.getMaxModulo(quadroD);
	// Adds D row 4 col4 of each module whose col3 equals 8.
	for (int indmod=1;indmod<=numMaxMod;indmod++)
	{
	  Util.formNum(8,indmod);
	  String riga="004";
	  if (D(quadroD,4,3,indmod)==8)
		  redditiQuadroD+=D(quadroD,4,4,indmod);
	}
	
	// Each count gains 1 when nonzero and is capped, land at 25 and buildings at 20. Example: 3
	// land rows and 2 building rows give a tolerance of 4 + 3 = 7.
	if (numTerreni>0) 
		numTerreni++;
	numTerreni=Math.min(numTerreni,25);
	if (numFabbricati>0)
		numFabbricati++;
	numFabbricati=Math.min(numFabbricati,20);

	DatiProspettoSoggetto datiProspetto=(DatiProspettoSoggetto)datiContabili;
	String codice = creaCodiceQuadroMod1(147, datiProspetto.getNumColonna());
	double calcolato=datiTerreni.getTotaleRedditoDominicaleNonImponibile()+
		   datiTerreni.getTotaleRedditoAgrarioNonImponibile()+
		   datiFabbricati.getTotaleRedditoImmobiliNonLocati()+redditiQuadroD;
	
	inserisciCampo(codice, calcolato);
	if (Math.abs(D(codice)-calcolato) >numTerreni+numFabbricati)
		 DIA(d.getInf().CONFERMA,"1018", codice, S(codice), calcolato);
}
	
	
/**
 * Handles rows 29, 30, 32, 33, 39, 40 and 31. Each spending-based row gets a tolerance from the
 * number of nonzero entries that built it.
 */
@Override
protected void liquidaDetrazioniOneri_Sezione_III_IV()
{
// calcolaRigo29 must come first: it stores the tolerance under "tolleranzapl019" plus the column,
// and that key is read right after.
long comodo=calcolaRigo29();
	
	String quadroE = getIdQuadro(QuadroContabile.QUADROE);
	String quadroC = getIdQuadro(QuadroContabile.QUADROC);
	DatiProspettoSoggetto datiProspetto=(DatiProspettoSoggetto)datiContabili;
	
	//Rigo 29
	int colonna=((DatiProspettoSoggetto) datiContabili).getNumColonna();
	String codice = creaCodiceQuadroMod1(29, colonna);
	inserisciCampo(codice,comodo);
	if (Math.abs(L(codice)-comodo)>varGlob.ricavaImporto("tolleranzapl019"+((DatiProspettoSoggetto) datiContabili).getColonnaSoggetto()))
		DIA(d.getInf().CONFERMA,"1018",codice,S(codice),comodo);
	int numMaxMod=doc.getMaxModulo(quadroE);
		long totSpeseArredo = 0;
	long totSpeseClasseEnergetica = 0;
	long tolleranzaSpeseArredo=0;
	long tolleranzaSpeseClasseEnergetica=0;
	long totSpeseRicarica = 0;
	long tolleranzaSpeseRicarica=0;
	
	for (int indmod=1;indmod<=numMaxMod;indmod++)
	{
	 Util.formNum(8,indmod);

	 // E57 columns 2 and 4 are each capped at 10000, and each nonzero value adds 1 to the
	 // tolerance. comodo is a long, so comodo/10 truncates: 9999 gives 999.
	 comodo=Math.min(L(quadroE,57,2,indmod),10000);
	 if(comodo>0)tolleranzaSpeseArredo++;
	 comodo = Math.round(comodo/10);
	 totSpeseArredo += comodo;
	 comodo=Math.min(L(quadroE,57,4,indmod),10000);
	 if(comodo>0)tolleranzaSpeseArredo++;
	 comodo = Math.round(comodo/10);
	 totSpeseArredo += comodo;
	 
	 // E59 col2 is used without a cap and divided by ten.
	 comodo = L(quadroE,59,2,indmod);
	 if(comodo>0)tolleranzaSpeseClasseEnergetica++;
	 comodo = Math.round(comodo/10);
	 totSpeseClasseEnergetica += comodo;
	 
	 // E56 col3 is divided by 5 when E56 col1 is 1, otherwise by 10.
	 comodo=L(quadroE,56,3,indmod);
	 if(comodo>0)tolleranzaSpeseRicarica++;
	 comodo=(I(quadroE,56,1,indmod) == 1?Math.round(comodo/5):Math.round(comodo/10));
	 totSpeseRicarica +=comodo;
	}
	
	// Calcolo il rigo 30
   if(totSpeseArredo>0)
   	  tolleranzaSpeseArredo++;
   		  
   // Half the furniture total, rounded. Example: modules with 10000 and 5000 give 1000 + 500 =
   // 1500, so 750, with a tolerance of 2 entries + 1 = 3.
   comodo = Math.round(totSpeseArredo*.5); 
	
	codice = creaCodiceQuadroMod1(30, colonna);
	inserisciCampo(codice, comodo);
	if (Math.abs(L(codice)-comodo) >tolleranzaSpeseArredo)
		DIA(d.getInf().CONFERMA,"1018", codice, S(codice), comodo);
	
	//Calcolo il rigo 32
	comodo = Math.min(L(quadroE, 58, 2),16000);
	comodo = Math.round(comodo/10);// rata annuale
	comodo = Math.round(comodo*0.5);
	
	codice = creaCodiceQuadroMod1(32, colonna);
	inserisciCampo(codice, comodo);
	if (Math.abs(D(codice)-comodo) >2)
		DIA(d.getInf().CONFERMA,"1018", codice, S(codice), comodo);
	
	//Calcolo il rigo 33
	
	if(totSpeseClasseEnergetica>0)
		tolleranzaSpeseClasseEnergetica++;
	
	// Half the energy-class total, with the same counting tolerance as row 30.
	comodo = Math.round(totSpeseClasseEnergetica*0.5); 
	codice = creaCodiceQuadroMod1(33, colonna);
	inserisciCampo(codice, comodo);
	if (Math.abs(D(codice)-comodo) >tolleranzaSpeseClasseEnergetica)
			DIA(d.getInf().CONFERMA,"1018", codice, S(codice), comodo);
	
	//Rigo 39
	comodo=Math.min(507,L(quadroC, 15, 1)+L(quadroC, 15, 2)+L(quadroC, 15, 3));
	comodo=comodo-L(quadroC, 15, 3);
	if (comodo<0) comodo=0;
	codice=creaCodiceQuadroMod1(39, colonna);
	inserisciCampo(codice,comodo);
	if (L(codice)!=comodo)
		DIA(d.getInf().CONFERMA,"1018",codice,S(codice),comodo);
	
	//Rigo 40
	//50% del totale delle spese per le ricariche
	if(totSpeseRicarica>0)
		tolleranzaSpeseRicarica++;
	// Half the charging total, with its own counting tolerance.
	comodo=Math.round(totSpeseRicarica*0.5);
	codice= creaCodiceQuadroMod1(40,colonna);
	inserisciCampo(codice,comodo);
	if (Math.abs(D(codice)-comodo) >tolleranzaSpeseRicarica)
		DIA(d.getInf().CONFERMA,"1018",codice,S(codice),comodo);
	
	//Rigo 31 - detrazioni per riqualificazione energetica (rigo 61 del quadro E)
	DatiRisparmioEnergetico datiRispEnerg=new DatiRisparmioEnergetico(doc,quadroE,61,2,d.getInf().getAnnoRiferimento(),true);
	long totaleDetrazRiqualificazione=datiRispEnerg.calcolaTotaleDetrazioni();
	codice=creaCodiceQuadroMod1(31, colonna);
	// The tolerance starts at 4. It becomes 6 when module 2 of E61 col1 is positive and 9 when
	// module 3 is, and the module 3 test wins.
	int toll=4;
	if (L(quadroE,61,1,2)>0)
	 toll=6;
	if (L(quadroE,61,1,3)>0)
	 toll=9;
	inserisciCampo(codice,totaleDetrazRiqualificazione);
	if (Math.abs(totaleDetrazRiqualificazione-L(codice))>toll)
		DIA(d.getInf().CONFERMA,"1018",codice,S(codice),totaleDetrazRiqualificazione);
	

	}

/**
 * Buckets the yearly installments of E rows 41 to 43 by year (col1) and code (col2). Each bucket
 * has its own percentage, and the rounded bucket amounts are summed. The number of positive tenth
 * installments is stored in varGlob as the row 29 tolerance.
 */
private long calcolaRigo29()
{
	double detraz36 = 0;
	double detraz50 = 0;
	double detraz65 = 0;
	double detraz70 = 0;
	double detraz75 = 0;
	double detraz80 = 0;
	double detraz85 = 0;
	double detrazVerde = 0;
	int tolleranzaDetrazioni=0;

	String quadroE = getIdQuadro(QuadroContabile.QUADROE);
	int numMaxMod = doc.getMaxModulo(quadroE);

	for (int indmod = 1; indmod <= numMaxMod; indmod++)
	{
		Util.formNum(8, indmod);

		for (int indriga = 41; indriga <= 43; indriga++)
		{
			// A tenth of col9, rounded. Every positive tenth adds 1 to the tolerance, even when
			// year and code fall in no bucket.
			long rataSpettante = Math.round(D(quadroE, indriga, 9, indmod)/10);
			if (rataSpettante>0)
				tolleranzaDetrazioni++;
			int anno = I(quadroE, indriga, 1, indmod);
			int casellaAntisismico = I(quadroE, indriga, 2, indmod);

			// Before 2012 every code goes to the 36% bucket. In 2012 only codes 2 (36%) and 3
			// (50%) count. From 2013 to 2016 only codes 4 (65%) and 0 (50%) count.
			if (anno < 2012)
				detraz36 += rataSpettante;
			else if (anno == 2012)
			{
				if (casellaAntisismico == 2)
					detraz36 += rataSpettante;
				else if (casellaAntisismico == 3)
					detraz50 += rataSpettante;
			}
			else if ((anno > 2012) && (anno < 2017))
			{
				if (casellaAntisismico == 4)
					detraz65 += rataSpettante;
				else if (casellaAntisismico == 0)
					detraz50 += rataSpettante;
			}
			else if (anno >= 2017)
			{
				// rata in cinque anni
				long rataSpettante5 = Math.round(D(quadroE, indriga, 9, indmod)/5);
				switch (casellaAntisismico) {
				case 0: 
					detraz50 += rataSpettante;
					break;
				case 5:
					detraz50 += rataSpettante5;
					break;
				case 6:
					detraz70 += rataSpettante5;
					break;
				case 7:
					detraz80 += rataSpettante5;
					break;
				case 8:				
				case 10:
					detraz75 += rataSpettante5;
					break;
				case 9:
				case 11:
					detraz85 += rataSpettante5;
					break;
				default:
					break;
				}
				// For 2018 and 2019, codes 12 and 13 add the tenth to a separate bucket that is
				// also taken at 36%.
				if (anno == 2018 || anno == 2019) {
					switch (casellaAntisismico) {
					case 12:
					case 13:
						detrazVerde += rataSpettante;
						break;
					default:
						break;
					}
				}
			}
		}
	}
	varGlob.scriviImporto("tolleranzapl019"+((DatiProspettoSoggetto) datiContabili).getColonnaSoggetto(),tolleranzaDetrazioni);
	// Each of the eight buckets is rounded on its own before summing, so the total can differ by
	// up to one unit per bucket from rounding the overall sum.
	return Math.round(detraz36*.36)+
		   Math.round(detraz50*.5)+
		   Math.round(detraz65*.65)+
		   Math.round(detraz70*.7)+
		   Math.round(detraz75*.75)+
		   Math.round(detraz80*.8)+
		   Math.round(detraz85*.85)+
		   Math.round(detrazVerde*.36);
	   
}


/**
 * Builds row 53 from the foreign credit table, XR for column "001" and YR otherwise. It sets
 * column 6 of every table row along the way and bounds row 53 by the foreign tax of section G row
 * 4. When ASSISTENZA is set, SezioneRedditiEsteri runs first with the values of rows 11, 16 and 50
 * of this column.
 */
@Override
protected void  liquidaCreditoImpostaEstero(double[] aliquote)
{
	String MOD_1 = Codice.creaModulo(1);
	double comodo=0;
	double tolleranza=0; 
	double totaleCredito=0;
    int numMaxMod=1;
	String quadroG;
	double totImpostaEstera=0;
	
	String colonna = ((DatiProspettoSoggetto)datiContabili).getColonnaSoggetto();
	String quadroCrediti;
	if (colonna.equals("001"))
		quadroCrediti="XR";
	else
		quadroCrediti="YR";

	//Gestione del quadro di riferimento
	
		quadroG=getIdQuadro(QuadroContabile.QUADROG);
		numMaxMod=doc.getMaxModulo(quadroG);

	if(d.getInf().ASSISTENZA) {
		// Field codes are built as section plus a three-digit row, the column and module 1.
		Sezione se=new SezioneRedditiEsteri(d,doc,quadroG,numMaxMod,4,4,"73020_SezioneRedditiEsteri",D(quadro+Util.formNum(3, 11)+colonna+MOD_1),D(quadro+Util.formNum(3, 16)+colonna+MOD_1),D(quadro+Util.formNum(3, 50)+colonna+MOD_1),aliquote);
		se.liquida();
	}															  

	//Ricavo l'imposta estera dal quadro G
	for(int indmod=1 ; indmod<=numMaxMod ; indmod++)
	{
		// Each module with a G row 4 adds 1 to the tolerance. Column 4 of that row adds to the
		// foreign tax total whether or not the row exists.
		String mioModello=Util.formNum(8,indmod);
		// un'unità di tolleranza per ogni rigo 4 presente
		if (doc.dich.esisteQuadroRigaModello(quadroG,"004", mioModello))
			tolleranza++;
		totImpostaEstera+=D(quadroG+"004004"+mioModello);	
	}
	// credito spettante per ciascun rigo della tabella crediti
	for(int indriga=1;indriga<=99;indriga++)
	{
            String miaRiga=Util.formNum(3,indriga);
			// A table row's credit is col3 minus col4, floored at 0 and capped by col2. Col6
			// receives that credit plus col4. Example: col3 500, col4 100, col2 300 give 300, and
			// col6 becomes 400.
			comodo=D(quadroCrediti+miaRiga+"003"+MOD_1)-D(quadroCrediti+miaRiga+"004"+MOD_1);
			if(comodo<0)
				comodo=0;
			comodo = Math.min(D(quadroCrediti+miaRiga+"002"+MOD_1), comodo);
			totaleCredito+=comodo;
			inserisciCampo(quadroCrediti+miaRiga+"006"+MOD_1,comodo+D(quadroCrediti+miaRiga+"004"+MOD_1));
	}		
	
	//Rigo 53
	String codice=quadro+Util.formNum(3, 53)+colonna+MOD_1;
	inserisciCampo(codice,totaleCredito);
	// Row 53 is accepted within the number of G row 4 entries plus 1.
	if (Math.abs(D(codice)-totaleCredito) > tolleranza+1)
		DIA(d.getInf().CONFERMA,"1018",codice,S(codice),totaleCredito);
	
	// Controllo che il credito non sia maggiore dell'imposta estera
	if(D(codice) > totImpostaEstera+1)
		DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),totImpostaEstera);
	
	return;
}


/**
 * Row 59 sums withholdings from section D rows 1 to 7, F rows 2 and 13, C row 9, the sport
 * withholdings and the substitute tax excess. Any flat-tax amount already paid beyond the computed
 * flat tax is added too.
 */
@Override
protected void liquidaRitenute()
{	
	DatiProspettoSoggetto datiProspetto=(DatiProspettoSoggetto)datiContabili;
	int colonna=datiProspetto.getNumColonna();
	String codice=creaCodiceQuadroMod1(59,colonna);
	int numMod=0;
	
	String quadroC=getIdQuadro(QuadroContabile.QUADROC);
	String quadroD=getIdQuadro(QuadroContabile.QUADROD);
	String quadroF=getIdQuadro(QuadroContabile.QUADROF);
	
	numMod=doc.getMaxModulo(quadroD);
	// The module count combines the section D and section F maxima through Util.aggRc, and one
	// loop covers both sections.
	numMod= Util.aggRc(numMod, doc.getMaxModulo(quadroF));

	double ritenute=new DatiAttivitaSportive(doc).calcRitenuteATitoloAcconto(quadroD);
	for (int indmod=1; indmod<=numMod;indmod++)
	{
		Util.formNum(8, indmod);
	 		for(int indriga=1;indriga<=2;indriga++) {
	 			Util.formNum(3, indriga);
	 			ritenute+=D(quadroD,indriga,4,indmod);
	 		} 

	 		ritenute += D(quadroD, 3, 3, indmod);
	 		// tipi reddito 7 e 11 esclusi
	 		if (D(quadroD,4,3,indmod)!=7 && D(quadroD,4,3,indmod)!=11)
				 ritenute+=D(quadroD,4,6,indmod);

	 		ritenute+=D(quadroD,5,4,indmod);
		 		
	 		// Rows 6 and 7 add their col7 only when their col2 is 1.
	 		if (D(quadroD,6,2,indmod)==1)
				 ritenute+=D(quadroD,6,7,indmod);
				 	if (D(quadroD,7,2,indmod)==1)
				 ritenute+=D(quadroD,7,7,indmod);
	 		ritenute+=D(quadroF,13,2,indmod);
	 		ritenute+=D(quadroF,2,2,indmod);
	}
	// ritenute LSU se concorrono al reddito
	if (new DatiLavoroDipAssimilati(doc).lsuConcorre(datiProspetto.calcSommaRedditi(),quadroC))
		ritenute+=D(quadroF,2,7);
	ritenute += D(quadroC,9,1) + D(quadroC,9,2);	
	ritenute+=new DatiLavoroStraordinario(doc, quadroC, 4,
			                      doc.getMaxModulo(quadroC)).getEccedenzaImpostaSostitutiva();
	
	// Example: a flat-tax total of 300 against F8 col1 of 450 gives -150, so 150 is added to the
	// withholdings.
	long ritenuteCedolare=datiProspetto.calcolaTotaleCedolare(quadro)-L(quadroF,8,1);
	if (ritenuteCedolare<0)
		ritenute+=Math.abs(ritenuteCedolare);
	
	inserisciCampo(codice,ritenute);

	if (Math.abs(D(codice)-ritenute)>1)
     DIA(d.getInf().CONFERMA,"1018",codice,S(codice),ritenute);
	
	return;
 }


/**
 * Runs the year, state and total checks on rows 145 or 146 in that order. None of them depends on
 * the others.
 */
private void liquidaCreditiEsteri()
{
	// liquida i crediti esteri utilizzati
	liquidaCreditiEsteriAnno();
	liquidaCreditiEsteriStato();
	liquidaCreditiEsteriTotale();
}

/**
 * Matches the years in col1 of row 145 (XR) or 146 (YR) of section "PL" against col1 of the credit
 * table rows, whose fields all sit in module 1. For a matching year, col2 may differ from table
 * col6 by at most table col5, else 1018. A year with no table row gives 2024.
 */
private void liquidaCreditiEsteriAnno()
{
	// verifica/corregge l'anno del credito
	// rigo 145/XR o 146/YR
	String rigoDic;
	String quadroCrediti;
	
	if (isSoggettoDichiarante())
		{rigoDic="145";
		 quadroCrediti="XR";
		}
	else
		{rigoDic="146";
		 quadroCrediti="YR";
		}

	int numMaxMod=1;

	numMaxMod=doc.getMaxModulo("PL");

	// presenza di almeno un credito nella tabella
	if(D(quadroCrediti+"001"+"001"+"00000001")!=0){
		
		for (int indriga=1;indriga<=99;indriga++)
			{
			 String riga=Util.formNum(3,indriga);

			 boolean trovato=false;
			 
			 if (D(quadroCrediti+riga+"001"+"00000001")!=0)
				{
				 for(int indmod=1;indmod<=numMaxMod;indmod++)
			        {
				 	 String modello = Util.formNum(8, indmod);
				 	 //se stesso anno
				 	 if(D(quadroCrediti+riga+"001"+"00000001")!=0)
					 if (D(quadroCrediti+riga+"001"+"00000001")==D("PL"+rigoDic+"001"+modello))
				 	   {trovato=true;
				 	    if (Math.abs(D(quadroCrediti+riga+"006"+"00000001") - (D("PL"+rigoDic+"002"+modello))) > D(quadroCrediti+riga+"005"+"00000001"))
							DIA(d.getInf().CONFERMA,"1018","PL"+rigoDic+"002"+modello, S("PL"+rigoDic+"002"+modello),S(quadroCrediti+riga+"005"+"00000001"));
				 	   }
			      }
				}
			}
	}
	// Every module of the PL row with a nonzero year must match some table row within the first
	// 99. The while loop stops at the first match.
	for(int indmod=1;indmod<=numMaxMod;indmod++)
		{String modello=Util.formNum(8,indmod);
		 boolean trovato=false;
		 if (D("PL"+rigoDic+"001"+modello)!=0)
		 {int indriga=1;
		  while (indriga<=99 && !trovato)
		  {String riga=Util.formNum(3,indriga);
		   if (D("PL"+rigoDic+"001"+modello)==D(quadroCrediti+riga+"001"+"00000001"))
		     trovato=true;
		   indriga++;
		  }
		  if (!trovato)
             DIA(d.getInf().CONFERMA, "2024", "PL" + rigoDic + "001" + modello, S("PL" + rigoDic + "001" + modello), "");
		 }
		}

	return;
}

/**
 * Matches year and state of row 145 (XE) or 146 (YE) against the state table. Columns 3 and 5 hold
 * states and columns 4 and 6 the matching credits. A state matched twice gives 2025, a credit
 * above table col3 + col4 + 1 gives 1018, and an unmatched state gives 2026.
 */
private void liquidaCreditiEsteriStato()
{
	// verifica/corregge lo stato ed il credito
	// righi 145/XE o 146/YE
	
	String rigoDic;
	String quadroCrediti;
	
	if (isSoggettoDichiarante()) 
		{rigoDic="145";
		 quadroCrediti="XE";
		}
	else
		{rigoDic="146";
		 quadroCrediti="YE";
		}

	int numMaxMod=1;
	numMaxMod=doc.getMaxModulo("PL");
	
	if (D(quadroCrediti+"001"+"001"+"00000001")!=0){
		
		for (int indriga=1;indriga<=99;indriga++)
			{
			 String riga=Util.formNum(3,indriga);
			 
			 // trovato is reset per table row. A second match for the same year and state, in any
			 // module or state column, is reported.
			 boolean trovato=false;  // controllo che il credito non sia stato dichiarato piu di una volta
			  
			 if (D(quadroCrediti+riga+"001"+"00000001")!=0)
				{for(int indmod=1;indmod<=numMaxMod;indmod++)
			        {String modello=Util.formNum(8,indmod);
			         // Column 4 is skipped, so only columns 3 and 5 are read as states; the credit
			         // is taken from the next column.
			         for (int indcol=3;indcol<=5;indcol++)
			     	   if (indcol!=4)  //deve essere diverso dalla quarta colonna
			     	     {String colonnaStato=Util.formNum(3,indcol);
			     	      String colonnaCredito=Util.formNum(3,indcol+1);
			     	      if (D(quadroCrediti+riga+"001"+"00000001")!=0)
			     	        if (D(quadroCrediti+riga+"001"+"00000001")==D("PL"+rigoDic+"001"+modello))
			     	          if(D(quadroCrediti+riga+"002"+"00000001")==D("PL"+rigoDic+colonnaStato+modello))
			    	            {if (trovato)
			    	              DIA(d.getInf().CONFERMA,"2025","PL"+rigoDic+colonnaStato+modello,S("PL"+rigoDic+colonnaStato+modello),"");
			    	             trovato=true;
			    	             double limite=D(quadroCrediti+riga+"003"+"00000001")+D(quadroCrediti+riga+"004"+"00000001");
			    	             if (D("PL"+rigoDic+colonnaCredito+modello)>limite+1)
			    	                DIA(d.getInf().CONFERMA,"1018","PL"+rigoDic+colonnaCredito+modello,S("PL"+rigoDic+colonnaCredito+modello),limite);
			    	            }
			     	     }
			      }
				}
			}
	}
	
	for(int indmod=1; indmod<=numMaxMod; indmod++) {

		String modello=Util.formNum(8,indmod);
		
		for (int indcol=3; indcol<=5; indcol++)
			if (indcol!=4){
				String colonnaStato=Util.formNum(3, indcol);
				boolean trovato=false;
				// Only states that are nonzero are looked up. A match needs both the year and the
				// state to agree with one table row.
				if (D("PL"+rigoDic+colonnaStato+modello)!=0) {
					int indriga=1;
					while (indriga<=99 && !trovato) {
						String riga=Util.formNum(3, indriga);
						if (D("PL"+rigoDic+"001"+modello)==D(quadroCrediti+riga+"001"+"00000001"))
							if (D("PL"+rigoDic+colonnaStato+modello)==D(quadroCrediti+riga+"002"+"00000001"))
								trovato=true;
						indriga++;
					}
					if(!trovato)
					  DIA(d.getInf().CONFERMA,"2026","PL"+rigoDic+colonnaStato+modello, S("PL"+rigoDic+colonnaStato+modello),"");
				}
			}
	}
	return;
}

/**
 * For each XR or YR table row with a year, the expected total is col6 minus col4, floored at 0,
 * plus col4 of every XE or YE row with the same year. The declared total sums col4 and col6 of row
 * 145 or 146 over the modules of that year. A gap above 3 is reported.
 */
private void liquidaCreditiEsteriTotale()
{
	// verifica/corregge il totale dei crediti esteri
	// rigo 145/XR-XE o 146/YR-YE
  	String rigoDic;
    String quadroCrediti;
    String SecondaTabCrediti;
	
	if(isSoggettoDichiarante()){
		rigoDic="145";
		quadroCrediti="XR";
		SecondaTabCrediti="XE";
	}else{
		rigoDic="146";
		quadroCrediti="YR";
		SecondaTabCrediti="YE";
	}
		
	int numMaxMod=1;
	
	numMaxMod=doc.getMaxModulo("PL");

	for (int indrigaTab1=1;indrigaTab1<=99;indrigaTab1++)
		{String riga1=Util.formNum(3,indrigaTab1);
		 if (D(quadroCrediti+riga1+"001"+"00000001")!=0)
			{double Totalone=D(quadroCrediti+riga1+"006"+"00000001");
			 Totalone=Totalone-D(quadroCrediti+riga1+"004"+"00000001");
			 if (Totalone<0) Totalone=0;
			 for (int indrigaTab2=1;indrigaTab2<=99;indrigaTab2++)
				{String riga2=Util.formNum(3,indrigaTab2);
				 if (D(quadroCrediti+riga1+"001"+"00000001")==D(SecondaTabCrediti+riga2+"001"+"00000001"))
					  Totalone=Totalone+D(SecondaTabCrediti+riga2+"004"+"00000001");
				}
		 
			 double dichiarato=0;
             for(int indmod=1;indmod<=numMaxMod;indmod++)
	            {String modello=Util.formNum(8,indmod);	
	             if (D(quadroCrediti+riga1+"001"+"00000001")!=0 && 
	        	  	 D(quadroCrediti+riga1+"001"+"00000001")==D("PL"+rigoDic+"001"+modello))
	          	   dichiarato=dichiarato+D("PL"+rigoDic+"004"+modello)+D("PL"+rigoDic+"006"+modello);
	            }
             // The diagnostic code is picked from the year with a fixed list. Years outside the
             // list use 2033.
             String DGN = "";
             if (D(quadroCrediti+riga1+"001"+"00000001")==2006)
     	    	DGN = "2027";
             else if (D(quadroCrediti+riga1+"001"+"00000001")==2001)
      	    	DGN = "2028";
             else if (D(quadroCrediti+riga1+"001"+"00000001")==2002)
        	    DGN = "2029";
             else if (D(quadroCrediti+riga1+"001"+"00000001")==2003)
        	    DGN = "2030";
             else if (D(quadroCrediti+riga1+"001"+"00000001")==2004)
        	    DGN = "2031";
             else if (D(quadroCrediti+riga1+"001"+"00000001")==2005)
        	    DGN = "2032";
             else if (D(quadroCrediti+riga1+"001"+"00000001")==2007)
        	    DGN = "2034";
             else if (D(quadroCrediti+riga1+"001"+"00000001")==2008)
        	    DGN = "2035";
             else if (D(quadroCrediti+riga1+"001"+"00000001")==2009)
        	    DGN = "2618";
             else if (D(quadroCrediti+riga1+"001"+"00000001")==2010)
        	    DGN = "2619";
             else if (D(quadroCrediti+riga1+"001"+"00000001")==2011)
        	    DGN = "2620";
             else if (D(quadroCrediti+riga1+"001"+"00000001")==2012)
        	    DGN = "2642";
             else if (D(quadroCrediti+riga1+"001"+"00000001")==2013)
         	    DGN = "2643";
             else
            	DGN = "2033";
             
             if (Math.abs(Totalone-dichiarato)>3)
        	    DIA(d.getInf().CONFERMA,DGN,"PL"+rigoDic+"001",String.valueOf(dichiarato),Totalone);
			}
		}
	return;
}

/**
 * Handles rows 66 to 68. Qualifying employment income is net of the two employment reductions and
 * the limit income built from rows 11, 6 and 7 plus exempt income. The bonus is granted when
 * qualifying income is positive, gross tax exceeds the work deduction and the limit income is at
 * most 26600. It is then compared with the amount already paid in C14 col2.
 */
private void liquidaBonusIrpef()
{
	String quadroC=getIdQuadro(QuadroContabile.QUADROC);
	getIdQuadro(QuadroContabile.QUADROL);
	DatiProspettoSoggetto datiProspetto=(DatiProspettoSoggetto)datiContabili;
	DatiLavoroDipAssimilati lavoroDip=new DatiLavoroDipAssimilati(doc);
	DatiAgevCampione datiCampione=new DatiAgevCampione(doc,soggetto);

	// redditi che danno diritto al bonus, al netto degli abbattimenti
	long importoAbbattimentoLavDipIndeter=datiCampione.calcImportoAbbattimento(lavoroDip.calcImportoAgevolabileLavDipIndeter(quadroC));
	long importoAbbattimentoLavDipDeter=datiCampione.calcImportoAbbattimento(lavoroDip.calcImportoAgevolabileLavDipDeter(quadroC));
	long sommeImpostaSost=lavoroDip.calcTotaleImportiImpostaSostitutiva(quadroC);
	long sommaRedditi=datiProspetto.calcSommaRedditi();
	long totaleRedditiBonus=lavoroDip.calcTotaleRedditiDetrazioniLavoro(quadroC,sommaRedditi);
	totaleRedditiBonus-=importoAbbattimentoLavDipIndeter;
	totaleRedditiBonus-=importoAbbattimentoLavDipDeter;
	if (totaleRedditiBonus<0)
		totaleRedditiBonus=0;

	// imposta lorda e detrazioni di lavoro dipendente
	long imponibileImpostaLordaBonus=totaleRedditiBonus+sommeImpostaSost;
	// The gross tax uses the brackets on qualifying income plus the sums under substitute tax.
	double impostaLordaBonus=new DatiImpostaLorda().liquidaImpostaDaScaglioni(imponibileImpostaLordaBonus);
	long importoAbbattimentoPensione=datiCampione.calcImportoAbbattimento(lavoroDip.calcImportoAgevolabilePensione(quadroC));
	long importoAbbattimentoPensioneOrfani=datiCampione.calcImportoAbbattimento(lavoroDip.calcImportoAgevolabilePensioneOrfani(quadroC));
	DatiDetrazioniLavoro detrazioni=new DatiDetrazioniLavoro(doc,imponibileImpostaLordaBonus,quadroC,5,
			sommaRedditi,importoAbbattimentoLavDipIndeter,importoAbbattimentoLavDipDeter,
			importoAbbattimentoPensione,importoAbbattimentoPensioneOrfani);
	long[] detrazioneLavoroDip=detrazioni.calcolaDetrazioneLavoroDipendente();
	// The larger of the two values returned by calcolaDetrazioneLavoroDipendente is taken.
	long detrazioneRedditiBonus=Math.max(detrazioneLavoroDip[0],detrazioneLavoroDip[1]);

	int colonna=datiProspetto.getNumColonna();
	Util.formNum(3, 14);
	long limiteRedditoBonus=L(11,colonna)+L(6,colonna)-L(7,colonna)
			+lavoroDip.calcTotaleRedditoEsente(quadroC);
	// il bonus spetta se l'imposta lorda supera le detrazioni e il reddito non supera 26600
	boolean bonusSpettante=totaleRedditiBonus>0 && impostaLordaBonus-detrazioneRedditiBonus>0
			&& limiteRedditoBonus<=26600;
	long bonusErogato=L(quadroC,14,2);

	String codiceBonusSpettante=creaCodiceQuadroMod1(66,colonna);
	String codiceBonusRiconosciutoDic=creaCodiceQuadroMod1(67,colonna);
	String codiceRestituzioneBonus=creaCodiceQuadroMod1(68,colonna);

	if (bonusSpettante)
	{
		double importoBonusSpettante=960;
		// importo decrescente tra 24600 e 26600
		if (limiteRedditoBonus>24600 && limiteRedditoBonus<=26600)
		{
			long diff=2000;
			// Long arithmetic truncates. Example: limit 25600 gives 960*1000/2000 = 480, while
			// 25601 gives 958080/2000 = 479.
			importoBonusSpettante=960L*(26600L-limiteRedditoBonus)/diff;
		}
		// rapportato ai giorni di lavoro
		importoBonusSpettante=Math.round(importoBonusSpettante*I(quadroC,5,1)/365.0);
		double importoBonus=importoBonusSpettante-bonusErogato;
		inserisciCampo(codiceBonusSpettante,importoBonusSpettante);
		controllaMoltiplicazione(codiceBonusSpettante,importoBonusSpettante,d.getInf().BLOCCANTE_NO_BP);

		// A positive gap goes to row 67, and row 68 must then be 0. A zero gap leaves both at 0. A
		// negative gap goes to row 68 as an amount to give back. Example: 473 granted and 500 paid
		// put 27 in row 68.
		if (importoBonus>0)
		{
			inserisciCampo(codiceBonusRiconosciutoDic,importoBonus);
			controllaMoltiplicazione(codiceBonusRiconosciutoDic,importoBonus,d.getInf().BLOCCANTE_NO_BP);
			inserisciCampo(codiceRestituzioneBonus,0.0);
			// Code 1300 fires only when the field exists and L of it exceeds 1.
			if (doc.esisteCampo(codiceRestituzioneBonus) && L(codiceRestituzioneBonus)>1)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1300",codiceRestituzioneBonus,S(codiceRestituzioneBonus));
		}
		else
		{
			inserisciCampo(codiceBonusRiconosciutoDic,0.0);
			if (doc.esisteCampo(codiceBonusRiconosciutoDic) && L(codiceBonusRiconosciutoDic)>1)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1300",codiceBonusRiconosciutoDic,S(codiceBonusRiconosciutoDic));
			if (importoBonus==0)
			{
				inserisciCampo(codiceRestituzioneBonus,0.0);
				if (bonusErogato>0 && doc.esisteCampo(codiceRestituzioneBonus) && L(codiceRestituzioneBonus)>1)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1300",codiceRestituzioneBonus,S(codiceRestituzioneBonus));
			}
			else
			{
				// bonus erogato in eccesso da restituire
				importoBonus=Math.abs(importoBonus);
				inserisciCampo(codiceRestituzioneBonus,importoBonus);
				controllaMoltiplicazione(codiceRestituzioneBonus,importoBonus,d.getInf().BLOCCANTE_NO_BP);
			}
		}
	}
	else
	{
		// When the bonus is not granted, rows 66 and 67 must be absent, or DIA is called with
		// 1300. Row 68 must then equal the whole amount paid.
		if (doc.esisteCampo(codiceBonusSpettante))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1300",codiceBonusSpettante,S(codiceBonusSpettante));
		if (doc.esisteCampo(codiceBonusRiconosciutoDic))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1300",codiceBonusRiconosciutoDic,S(codiceBonusRiconosciutoDic));
		// bonus non spettante: va restituito quanto erogato
		inserisciCampo(codiceRestituzioneBonus,bonusErogato);
		if (bonusErogato>0 && L(codiceRestituzioneBonus)!=bonusErogato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codiceRestituzioneBonus,S(codiceRestituzioneBonus),bonusErogato);
	}
}

/**
 * Row 4 sums employment income from C rows 1 to 3 col3 and rows 6 to 8 col2, adds the ordinarily
 * taxed overtime and subtracts the substitute-taxed part. It then subtracts up to six reductions
 * and the orphan relief. The floor at zero applies only to the final result.
 */
@Override
protected void liquidaLavoroDip()
{
	long VALORE_LONG_DELTA = 7500;

	long importoAbbattimento = 0;
	long frontalieri=0;
	String quadroC=getIdQuadro(QuadroContabile.QUADROC);
	long comodo = 0;
	int numMaxMod;
	int tipoReddito;
	long redditoSez1;
	int tolleranza;

	// redditi delle righe da 1 a 3 e da 6 a 8 del quadro C
	numMaxMod=doc.getMaxModulo(quadroC);
	
	for (int indmod=1;indmod<=numMaxMod;indmod++)
	{
	 Util.formNum(8,indmod);
	 
	 for(int indriga=1;indriga<=3;indriga++)
	 {   
		 Util.formNum(3,indriga);
		 redditoSez1=L(quadroC,indriga,3,indmod);
		 tipoReddito=I(quadroC, indriga, 1, indmod);
		 // Income of type 4 in col1 is collected separately and reduced by 7500, floored at 0.
		 // Example: 10000 gives 2500, and 5000 gives 0.
		 if (tipoReddito==4)
			frontalieri +=redditoSez1;
		 else
		    comodo+=redditoSez1;
	 }
	 for(int indriga=6;indriga<=8;indriga++)
	 {
		 Util.formNum(3,indriga);
		 comodo+=L(quadroC,indriga,2,indmod);
	 }
	}
	frontalieri=frontalieri-VALORE_LONG_DELTA;
	if(frontalieri<0) {
		frontalieri=0;
	}
	comodo=comodo+frontalieri;
	DatiLavoroStraordinario datiLavoro=new DatiLavoroStraordinario(doc, quadroC, 4, numMaxMod);
	comodo+=datiLavoro.getImportoATassazioneOrdinaria();
	
	comodo-=datiLavoro.getImportoATassazioneSostitutiva();
	
	DatiAgevCampione datiAgevolazioneCampione = new DatiAgevCampione(doc,soggetto);

	tolleranza=0;
	// Importo abbattimento solo se ricorrono determinate condizioni
	importoAbbattimento=datiAgevolazioneCampione.calcImportoAbbattimentoLavDipIndeter();
	// Each positive reduction adds 1 to the tolerance, so six reductions allow a difference of up
	// to 6.
	if (importoAbbattimento>0)
		{comodo=comodo-importoAbbattimento;
		 tolleranza++;
		}
	importoAbbattimento=datiAgevolazioneCampione.calcImportoAbbattimentoLavDipDeter();
	if (importoAbbattimento>0)
		{comodo=comodo-importoAbbattimento;
		 tolleranza++;
		}			
	importoAbbattimento=datiAgevolazioneCampione.calcImportoAbbattimentoPensione();
	if (importoAbbattimento>0)
		{comodo=comodo-importoAbbattimento;
		 tolleranza++;
		}
	importoAbbattimento=datiAgevolazioneCampione.calcImportoAbbattimentoPensioneOrfani();
	if (importoAbbattimento>0)
		{comodo=comodo-importoAbbattimento;
		 tolleranza++;
		}
	importoAbbattimento=datiAgevolazioneCampione.calcImportoAbbattimentoAssegnoConiuge();
	if (importoAbbattimento>0)
		{comodo=comodo-importoAbbattimento;
		 tolleranza++;
		}
	importoAbbattimento=datiAgevolazioneCampione.calcImportoAbbattimentoAssimilatiLavDip();
	if (importoAbbattimento>0)
		{comodo=comodo-importoAbbattimento;
		 tolleranza++;
		}
	comodo-=new DatiLavoroDipAssimilati(doc).calcAgevolazioneOrfani(quadroC);
		
	int colonna=((DatiProspettoSoggetto) datiContabili).getNumColonna();
	String codice=creaCodiceQuadroMod1(4,colonna);
	if (comodo<0) comodo=0;
	inserisciCampo(codice, comodo);
	//tolleranza di 1 euro per abbattimento
	if (Math.abs(D(codice) - comodo) > tolleranza)
		DIA(d.getInf().CONFERMA,"1018", codice, S(codice), comodo);

	return;
}

/**
 * Delegates entirely to DatiQuadroD for the given section and age.
 */
@Override
protected long calcolaAltriRedditi(String quadroD, int eta) {
	return new DatiQuadroD(doc, quadroD).calcTotaleAltriRedditi(eta);
}
/**
 * Row 13 is the sum of the section E rows 21 to 32, E33 columns 1 and 2 and the liberal-donation
 * deduction. It is checked through controllaMoltiplicazione at CONFERMA.
 */
@Override
protected void liquidaOneriDeducibili()  	
{
	String quadroE = getIdQuadro(QuadroContabile.QUADROE);

	// Calcolo il totale dei righi da 21 a 32
	double oneriDeducibili=calcolaOneriDeducibiliDa21a32();
	oneriDeducibili+=D(quadroE, 33, 1) + D(quadroE, 33, 2) ;
	
	// deduzione erogazioni liberali
	long deduzioneErogazioniLiberali=calcolaDeduzioneErogazioniLiberali();
	oneriDeducibili += deduzioneErogazioniLiberali;

	int colonna=((DatiProspettoSoggetto) datiContabili).getNumColonna();
	String codice=creaCodiceMod1(quadro, 13, colonna);
	inserisciCampo(codice, oneriDeducibili);
	controllaMoltiplicazione(codice, oneriDeducibili, d.getInf().CONFERMA);
}

/**
 * Sums E22 col2 and, where E26 col1 has a code, E26 col2 over every module. E32 spending and
 * interest are turned into a home-purchase amount. E21 to E25 col1 and E27 to E30 col2 are added
 * once, through the three-argument overload.
 */
protected long calcolaOneriDeducibiliDa21a32() {
	long oneriDeducibili=0;
	String quadroE = getIdQuadro(QuadroContabile.QUADROE);

	long numMaxMod=doc.getMaxModulo(quadroE);
	long importoSpese=0;
	long importoInteressi=0;
	for (int indmod=1;indmod<=numMaxMod;indmod++)
	{
		Util.formNum(8,indmod);
		// Righi 22 e 26
		int codiceOnere=I(quadroE, 26, 1, indmod);
		oneriDeducibili+= L(quadroE, 22, 2, indmod);
		if (codiceOnere!=0)
			oneriDeducibili+= L(quadroE, 26, 2, indmod);
		// Rigo 32 colonna 2
		importoSpese+= L(quadroE, 32, 2, indmod);
		// Rigo 32 colonna 3
		importoInteressi+= L(quadroE, 32, 3, indmod);
	}

	// Spending is capped at 300000 before the division by 8, which truncates as long arithmetic.
	// Example: 300000 of spending and 2000 of interest give (37500 + 2000) * 0.2f = 7900.
	if (importoSpese>300000)
		importoSpese=300000;
	long oneriAcquistoAbitazioni=Math.round((importoSpese/8+importoInteressi)*0.2f);
	
		
	// RIGHI 21, 23, 24, 25 e oneri acquisto abitazioni
	oneriDeducibili=oneriDeducibili+
		                 L(quadroE, 21, 1) +
		                 L(quadroE, 23, 1) +
		                 L(quadroE, 24, 1) +
		                 L(quadroE, 25, 1) +
		                 oneriAcquistoAbitazioni;

	// RIGHI da 27 a 30
	oneriDeducibili+=L(quadroE, 27, 2) +
			           L(quadroE, 28, 2) +
			           L(quadroE, 29, 2) +
			           L(quadroE, 30, 2) ;
	return oneriDeducibili;
}

/**
 * Collects the E rows 8 to 10 amounts by code into a 100-slot array. Donation codes go to slots
 * 26, 30 and 35, veterinary costs and any other code to slot 19. Rows with code 0 are ignored.
 */
@Override
protected double[] calcolaImportoAltreDetrazioni(String quadroE, int numMaxMod)
{
	final int SEZIONE_ALTRE_SPESE=19;
	double[] detraz=new double[100];
	for (int indmod=1;indmod<=numMaxMod;indmod++)
		    {Util.formNum(8,indmod);
		    
		     for (int indriga=8;indriga<=10;indriga++)
		       {
		    	int codiceOnere=I(quadroE, indriga, 1, indmod);
		   		if (codiceOnere!=0)
		   		{
		   			double importoOnere=D(quadroE, indriga, 2, indmod);
		   			if ((codiceOnere==AltreSpese.EROGAZIONIONLUS.getCodice())||
		   				(codiceOnere==AltreSpese.EROGAZIONIPARTITI.getCodice()))
		   				detraz[26]+=importoOnere;
		   			else if (codiceOnere==AltreSpese.EROGAZIONIONLUSISCRITTE.getCodice())
		   				detraz[30]+=importoOnere;
		   			else if (codiceOnere==AltreSpese.EROGAZIONIVOLONTARIATO.getCodice())
		   				detraz[35]+=importoOnere;
		   			else if (codiceOnere==AltreSpese.SPESEVETERINARIE.getCodice())
		   				detraz[19]+=Math.max(0, importoOnere-129.0f);	
		   			else
		   				detraz[SEZIONE_ALTRE_SPESE]+=importoOnere;
		   		}
		   	   }
		    }
	return detraz;
}

/**
 * Rows 28 and 136 come from calcolaRighi_28_136. Row 28 is accepted within 2, and row 136 must
 * match exactly.
 */
@Override
protected void liquidaDetrazioniOneri_Sezione_I()  	
{
long[] comodo3=calcolaRighi_28_136();
	

	int colonna=((DatiProspettoSoggetto) datiContabili).getNumColonna();
	String codice=creaCodiceMod1(quadro, 28, colonna);
	inserisciCampo(codice, comodo3[0]);
	double tolleranza=2;
	if (Math.abs(L(codice)-comodo3[0]) >tolleranza)
		DIA(d.getInf().CONFERMA,"1018",codice,S(codice),comodo3[0]);
	
	//Rigo136
	codice=creaCodiceMod1(quadro, 136,colonna);
	inserisciCampo(codice,comodo3[1]);
	if (L(codice)!=comodo3[1])
		DIA(d.getInf().CONFERMA,"1018",codice,S(codice),comodo3[1]);
	return;
}

/************************************** 
 * REDDITO CASI PARTICOLARI
 *************************************/
/* <--------------------------------------------------------------------------------------------------> */
public void liquidaRedditoCasiParticolari()
{
	  int colonna=((DatiProspettoSoggetto) datiContabili).getNumColonna();
	  String codice = creaCodiceQuadroMod1(138, colonna);
	  long calcolato=L("PR",11, colonna);
	  inserisciCampo(codice, calcolato);
	  controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
	  
	  codice = creaCodiceQuadroMod1(139, colonna);
	  calcolato=L("PR", 60, colonna);
	  inserisciCampo(codice, calcolato);
	  controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
	  
}
	/* <--------------------------------------------------------------------------------------------------> */
@Override
protected void liquidaTerreni()
	{
		double imponibileDominicale = 0;
		double imponibileAgrario = 0;

		String quadroTerr=getIdQuadro(QuadroContabile.QUADROA);
		
		// calcolo le sezioni terreni 1 e 2
		DatiTerreni730 datiTerreni = new DatiTerreni730(doc, quadroTerr);
		datiTerreni.liquidaSezioneTerreni();

		int tolleranzaDominicale;
		int tolleranzaAgrari;
		int tolleranzaTerreni = datiTerreni.calcolaTolleranzaTerreni();

		int colonna=((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String codice = creaCodiceQuadroMod1(1, colonna);

		imponibileDominicale = datiTerreni.getTotaleRedditoDominicaleImponibile();

		long importoAbbattimento;
		DatiAgevCampione datiAgevolazioneCampione = new DatiAgevCampione(doc,soggetto);
		importoAbbattimento=datiAgevolazioneCampione.calcImportoAbbattimento(datiAgevolazioneCampione.calcImportoAgevolabile(RedditiCampione.COD_DOMINICALI));

		tolleranzaDominicale = (importoAbbattimento > 0 ? tolleranzaTerreni++ : tolleranzaTerreni);
		 
		// Example: a dominical total of 800 and a reduction of 1000 give 0, not -200.
		imponibileDominicale = imponibileDominicale-importoAbbattimento;
		if (imponibileDominicale < 0)
			imponibileDominicale = 0;

		inserisciCampo(codice, imponibileDominicale);

		if (Math.abs(D(codice) - imponibileDominicale) > tolleranzaDominicale)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), imponibileDominicale);

		codice = creaCodiceQuadroMod1(2, colonna);
		
		imponibileAgrario = datiTerreni.getTotaleRedditoAgrarioImponibile();
		
		importoAbbattimento=datiAgevolazioneCampione.calcImportoAbbattimento(datiAgevolazioneCampione.calcImportoAgevolabile(RedditiCampione.COD_AGRARI));

		tolleranzaAgrari = (importoAbbattimento > 0 ? tolleranzaTerreni++ : tolleranzaTerreni);

		imponibileAgrario = imponibileAgrario-importoAbbattimento;
		if (imponibileAgrario < 0)
			imponibileAgrario = 0;

		inserisciCampo(codice, imponibileAgrario);

		if (Math.abs(D(codice) - imponibileAgrario) > tolleranzaAgrari)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), imponibileAgrario);
		return;
	}

	/**
	 * Counts the building rows by kind, then checks row 3 (ordinary income after the sample
	 * reduction), the two flat-tax subcolumns, their sum in row 6, and the main-home amounts in
	 * rows 7, 12 and 148.
	 */
	@Override
	protected void liquidaFabbricati() {
		String quadroFabbr = getIdQuadro(QuadroContabile.QUADROB);
		
		int numRigheFabbricati = 0;
		int numFabbricatiOrdinari = 0;
		int numFabbricatiCedolareOrdinaria = 0;
		int numFabbricatiCedolareAgevolata = 0;
		int numFabbricatiAbitazPrin = 0;

		DatiFabbricati datiFabbricati = new DatiFabbricati730(doc, quadroFabbr);
		datiFabbricati.liquidaSezioneFabbricati();
		
		// calcolo del numero fabbricati compilati
		long numMaxMod = doc.getMaxModulo(quadroFabbr);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Codice.creaModulo(indmod);
			
			for (int indriga = 1; indriga <= 7; indriga++) {
				String miaRiga = Codice.creaRiga(indriga);

				if (doc.esisteQuadroRigaModello(quadroFabbr, miaRiga, mioModello)) {
					numRigheFabbricati++;
					// A row without column 8 counts as ordinary. Use code 1 or 5 in column 2
					// counts as a main home. A column 11 field counts as flat tax, reduced rate
					// for use codes 8 and 12.
					if (!doc.esisteCampo(quadroFabbr + miaRiga + "008" + mioModello))
						numFabbricatiOrdinari++;
					// Abitazione principale
					int utilizzo = I(quadroFabbr, indriga, 2, indmod); 
					if (utilizzo == 1 || utilizzo == 5)
						numFabbricatiAbitazPrin++;
					if (doc.esisteCampo(creaCodice(quadroFabbr,indriga,11,indmod))) {
						if (utilizzo == 8 || utilizzo == 12)
							numFabbricatiCedolareAgevolata++;
						else
							numFabbricatiCedolareOrdinaria++;
					}
				}
				// After each row the ordinary count is clamped to the rows not under flat tax, and
				// floored at 0.
				numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari, 
												 numRigheFabbricati - numFabbricatiCedolareAgevolata - numFabbricatiCedolareOrdinaria );
				if (numFabbricatiOrdinari < 0)
					numFabbricatiOrdinari = 0;
			}
		}
		
		int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String codice = creaCodiceQuadroMod1(3, colonna);
		
		double comodo=datiFabbricati.getTotaleRedditoTassazioneOrdinaria();
	
		double importoAbbattimento;
		DatiAgevCampione datiAgevolazioneCampione = new DatiAgevCampione(doc,soggetto);
		importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimento(datiAgevolazioneCampione.calcImportoAgevolabile(RedditiCampione.COD_FABBRICATI));
		int tolleranzaFabbricatiOrdinari = (importoAbbattimento> 0 ? 1 : 0);

		// fabbricati ordinari, con abbattimento RC ai fini Irpef
		double capienzaAbbattimento = comodo-datiFabbricati.getTotaleRedditoAbitazionePrincipaleNO_IMU();
		if (capienzaAbbattimento<0)
			capienzaAbbattimento=0;
		importoAbbattimento=Math.min(importoAbbattimento,capienzaAbbattimento);
		comodo = comodo - importoAbbattimento;
		if (comodo < 0)
			comodo = 0;
		inserisciCampo(codice, comodo);
		// The tolerance is the ordinary count plus 1 when a reduction applies, capped at 20.
		numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari + tolleranzaFabbricatiOrdinari, 20);
		if (Math.abs(D(codice) - comodo) > numFabbricatiOrdinari)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
		

			// cedolare secca redditi proprietà
			String subCol = ((DatiProspettoSoggetto) datiContabili).getColonnaSoggetto().substring(1);
			String rigaCedolare = Codice.creaRiga(6);
			String codiceCedOrdinaria = quadro + rigaCedolare + "A" + subCol + Codice.mod1;
			String quadroD = getIdQuadro(QuadroContabile.QUADROD);
			// Ordinary flat-tax income adds the section D flat-tax total to the building amount.
			comodo = datiFabbricati.getTotaleRedditoCedolareOrdinaria()+
					 new DatiQuadroD(doc, quadroD).calcolaTotaleCedolare();
			inserisciCampo(codiceCedOrdinaria, comodo);
			numFabbricatiCedolareOrdinaria = Math.min(numFabbricatiCedolareOrdinaria, 20);
			if (Math.abs(D(codiceCedOrdinaria) - comodo) > numFabbricatiCedolareOrdinaria)
				DIA(d.getInf().CONFERMA, "1018", codiceCedOrdinaria, S(codiceCedOrdinaria), comodo);
			// cedolare secca redditi proprietà - agevolata
			String codiceCedAgev = quadro + rigaCedolare + "B" + subCol + Codice.mod1;
			comodo = datiFabbricati.getTotaleRedditoCedolareAgevolata();
			inserisciCampo(codiceCedAgev, comodo);
			numFabbricatiCedolareAgevolata = Math.min(numFabbricatiCedolareAgevolata, 20);
			if (Math.abs(D(codiceCedAgev) - comodo) > numFabbricatiCedolareAgevolata)
				DIA(d.getInf().CONFERMA, "1018", codiceCedAgev, S(codiceCedAgev), comodo);
			// cedolare secca redditi proprietà
			codice = creaCodiceQuadroMod1(6, colonna);
			// Row 6 sums L of the two subcolumn fields as they stand, so it follows the declared
			// values. The check is exact.
			comodo = L(codiceCedOrdinaria) + L(codiceCedAgev);
			inserisciCampo(codice, comodo);
			if (D(codice) != comodo)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);


			// At least 3 and at most 20. The same tolerance serves rows 7, 12 and 148.
			int tollAbitaPrinc = Math.max(3, numFabbricatiAbitazPrin);
			tollAbitaPrinc = Math.min(tollAbitaPrinc, 20);

			// Abitazione principale
			codice = creaCodiceQuadroMod1(7, colonna);
			comodo = datiFabbricati.getTotaleRedditoAbitazionePrincipaleNO_IMU();
			inserisciCampo(codice, comodo);
			if (Math.abs(D(codice) - comodo) > tollAbitaPrinc)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);

			// Row 12 receives the same main-home amount as row 7.
			codice = creaCodiceQuadroMod1(12, colonna);
			inserisciCampo(codice, comodo);
			if (Math.abs(D(codice) - comodo) > tollAbitaPrinc)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);

		codice = creaCodiceQuadroMod1(148, colonna);
		// Row 148 uses the IMU-related main-home total instead.
		comodo = datiFabbricati.getTotaleRedditoAbitazionePrincipaleIMU();
		inserisciCampo(codice, comodo);
		if (Math.abs(D(codice) - comodo) > tollAbitaPrinc)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
		return;

	}
}
