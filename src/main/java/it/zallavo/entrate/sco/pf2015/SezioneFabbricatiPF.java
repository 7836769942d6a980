package it.zallavo.entrate.sco.pf2015;

import it.zallavo.entrate.sco.calcolo2017.DatiFabbricati;
import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2017.SezioneFabbricati;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SezioneFabbricatiPF extends SezioneFabbricati {

	/**
	 * Lista dei giorni di possesso unità abitative diverse dall'abitazione principale
	 */
	protected Vector<String> giorniPert = new Vector<String>();

	/**
	 * indica se il soggetto non e' residente e quindi non ha diritto
	 * alle detrazioni
	 */
	boolean noResidenteSenzaDetrazioni;

	/**
	 * A snapshot of one available-use row, keeping its riga and modulo so that error 1242 can
	 * point back to the exact field.
	 */
	private class FabbricatiNonLocati{
		long utilizzo;
		long giorni;
		String codice_comune;
		String riga, modulo;

		FabbricatiNonLocati(long utilizzo, long giorni, String codice_comune, String riga, String modulo){
			this.utilizzo        = utilizzo;
			this.giorni          = giorni;
			this.codice_comune   = codice_comune;
			this.riga            = riga;
			this.modulo          = modulo;
		}
	}

	/**
	 * Positions in an occurrence vector. They are not read by the code in this class.
	 */
	static int UTILIZZO = 0; //posizione nel vettore occorrenze dove memorizzo l'utilizzo
	static int GIORNI = 1;	//posizione nel vettore occorrenze dove memorizzo i giorni
	static int RIGO = 2;		//posizione nel vettore occorrenze dove memorizzo la riga
	static int MODULO = 3;	//posizione nel vettore occorrenze dove memorizzo il modulo

	/**
	 * Tabella per tenere traccia di quali fabbricati a disposizione abbiano un'abitazione principale nello stesso comune
	 */
	OrderedHashtable TabellaFabbricatiADisposizone =  new OrderedHashtable();

	OrderedHashtable TabellaFabbricatiAltri = new OrderedHashtable();

	/**
	 * Tabella per tenere traccia delle abitazioni principali
	 */
	Hashtable TabellaFabbricatiPrincipali = new Hashtable();

	/**
	 * When noResidenteSenzaDetrazioni is true, main-dwelling uses are reported with error 4321.
	 * The rent-type column code is set here for this model.
	 */
	public SezioneFabbricatiPF(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga,boolean noResidenteSenzaDetrazioni) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		this.noResidenteSenzaDetrazioni = noResidenteSenzaDetrazioni;
		s_CodiceCanone = "005";
	}

	public SezioneFabbricatiPF(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, false);
	}

	/**
	 * Controlli del Fabbricato
	 * @param riga = la riga su cui lavoro
	 * @param modello = il modello su cui lavoro
	 */
	@Override
	protected void controlliParticolari(String riga, String modello)
	{
		int rcAppo = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA) rcAppo = 4;

		if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello) )
		{
			/*Controllo l'utilizzo dichiarato dai non residenti senza detrazioni*/
			String codice = quadro+riga+ "002"+modello;

			// Non-residents without deductions may not declare the main-dwelling type uses 1, 5,
			// 6, 11 or 12. With assistance the result code is forced to 4.
			if (noResidenteSenzaDetrazioni && (   L(codice) == 1 || L(codice) == 5 || L(codice) == 6 || L(codice) == 11 || L(codice) == 12))
				DIA(rcAppo, "4321", codice, S(codice), "");


			/*Se ho compilato una rendita o l'utilizzo è uno di quelli per il quale è previsto un canone di
			 * locazione, allora devo aver compilato anche il tipo di locazione
			 */
			boolean obbligoCodiceCanone = (D(quadro+riga+s_Canone+modello)>0.00
					|| D(quadro+riga+s_Utilizzo+modello)==3
					|| D(quadro+riga+s_Utilizzo+modello)==4
					|| D(quadro+riga+s_Utilizzo+modello)==8
					|| D(quadro+riga+s_Utilizzo+modello)==11
					|| D(quadro+riga+s_Utilizzo+modello)==12
					|| D(quadro+riga+s_Utilizzo+modello)==14
					|| D(quadro+riga+s_CedolareSecca+modello)==1);

			// The rent type code is required exactly when rent, a leased use or cedolare secca is
			// present, and it is forbidden otherwise.
			if (obbligoCodiceCanone && D(quadro+riga+s_CodiceCanone+modello) == 0.00)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1210", quadro+riga+s_CodiceCanone+modello, "");

			if (!obbligoCodiceCanone && D(quadro+riga+s_CodiceCanone+modello) > 0.00)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1210", quadro+riga+s_CodiceCanone+modello, "");

			/*Controllo che una rendita sia dichiarata (C) o che l'utilizzo sia dichiarato (D) +
			 * se i due campi precedenti non sono valorizzati, allora  ho un canone = 0.00
			 *  Aggiungo che ho dichiarato una cedolare secca (E)
			 */
			if ((D(quadro+riga+s_Canone+modello)!=0.00
					|| D(quadro+riga+s_Utilizzo+modello)==3
					|| D(quadro+riga+s_Utilizzo+modello)==4
					|| D(quadro+riga+s_Utilizzo+modello)==8
					|| D(quadro+riga+s_Utilizzo+modello)==11
					|| D(quadro+riga+s_Utilizzo+modello)==12
					|| D(quadro+riga+s_Utilizzo+modello)==14
					|| D(quadro+riga+s_CedolareSecca+modello)==1)
					&&  D(quadro+riga+s_CodiceCanone+modello) == 0.00)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1210", quadro+riga+s_CodiceCanone+modello, "");


			/*Controllo per verificare la compilazione della cedoalre secca
			 * Invece se scelgo la cedolare secca in BE, allora deve indicare se è a canone libero/concordato
			 */

			if ((L(quadro+riga+s_CodiceCanone+modello) == 3) && (D(quadro+riga+s_CedolareSecca+modello)==0))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1211", quadro+riga+s_CedolareSecca+modello, "");

			// Code 3 and cedolare secca must go together. Code 3 without the flag raises 1211, and
			// the flag without code 3 raises 1212.
			if ((L(quadro+riga+s_CodiceCanone+modello) != 3) && (D(quadro+riga+s_CedolareSecca+modello)!=0))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1212", quadro+riga+s_CedolareSecca+modello, S(quadro+riga+s_CedolareSecca+modello));

			/*Controlli su esenzione IMU.
			 * Se la scelta e' N (non esente), non dà errore a prescindere (neanche se nessuno e'
			 * selezionato in Y, N e S
			 */
			if(I(quadro+riga+s_EsenzioneIMU+modello)==1 && !Util.isInside(I(quadro+riga+s_Utilizzo+modello), "2-4,8-10,14,15"))
				DIA(d.getInf().CONFERMA, "1227", quadro+riga+ s_EsenzioneIMU+modello, S(quadro+riga+s_EsenzioneIMU+modello));

			if(I(quadro+riga+s_EsenzioneIMU+modello)==2 && !Util.isInside(I(quadro+riga+s_Utilizzo+modello), "1,5,6,11,12"))
				DIA(d.getInf().CONFERMA, "1227", quadro+riga+ s_EsenzioneIMU+modello, S(quadro+riga+s_EsenzioneIMU+modello));

			if(I(quadro+riga+s_EsenzioneIMU+modello)==3 && !Util.isInside(I(quadro+riga+s_Utilizzo+modello), "2,9,10,15"))
				DIA(d.getInf().CONFERMA, "1227", quadro+riga+ s_EsenzioneIMU+modello, S(quadro+riga+s_EsenzioneIMU+modello));

			//raccolgo i dati di tutti gli abitazioni principali dichiarate
			if (I(quadro+riga+s_Utilizzo+modello) == 1 || I(quadro+riga+s_Utilizzo+modello) == 6)
			{
				int giorni = I(quadro+riga+s_Giorni+modello);
				// Main-dwelling days are accumulated per comune code, so two rows in the same
				// comune with 200 and 100 days store 300.
				if (TabellaFabbricatiPrincipali.containsKey(S(quadro+riga+s_Cod_Comune+modello)))
					giorni += ((Integer)TabellaFabbricatiPrincipali.get(S(quadro+riga+s_Cod_Comune+modello))).intValue();
				TabellaFabbricatiPrincipali.put(S(quadro+riga+s_Cod_Comune+modello), giorni);
			}
			else //controllo abitazioni a disposizione
			if(I(quadro+riga+s_Utilizzo+modello) == 2 && I(quadro+riga+s_EsenzioneIMU+modello) != 1 && I(quadro+riga+s_EsenzioneIMU+modello) != 3)
			{
				FabbricatiNonLocati non_locati = new FabbricatiNonLocati(I(quadro+riga+s_Utilizzo+modello), I(quadro+riga+s_Giorni+modello), S(quadro+riga+s_Cod_Comune+modello), riga, modello);
				TabellaFabbricatiADisposizone.put(modello+riga, non_locati);
			}
		}
	}

	/**
	 * Controlli particolari che devono essere effettuati DOPO il loop di controllo su tutte le oricorrenze dei fabbricati immobili.<br>
	 * Vengono controllati:
	 * 	<ul>
	 * 		<li>Eccedenza dei giorni di possesso dell'abitazione principale</li>
	 * 		<li>che la somma dei giorni di un'abitazione principale e dei giorni di un'abitazione a disposizione non sia maggiore di 365 gg se allo stesso comune</li>
	 * </ul>
	 */
    @Override
    protected void controlliParticolariFuoriCiclo(){

    	/*Controlli su giorni abitazione principale*/

    	int giorni_altro = 0;
    	Hashtable giorniPerComune = new Hashtable(TabellaFabbricatiPrincipali);

    	//controllo abitazioni a disposizione
    	Enumeration<String> listaFabbricatiADisposizione = TabellaFabbricatiADisposizone.keys();

    	while (listaFabbricatiADisposizione.hasMoreElements())
    	{
    		FabbricatiNonLocati f_non_locati = (FabbricatiNonLocati)TabellaFabbricatiADisposizone.get(listaFabbricatiADisposizione.nextElement());

    		if (TabellaFabbricatiPrincipali.containsKey(f_non_locati.codice_comune))
    		{
    			// Days of non-exempt units kept available in a comune that also has a main
    			// dwelling are added on top of the main-dwelling total for that comune. Once the
    			// running sum passes 365 it stops growing, and every later matching unit raises
    			// 1242 again. Example: 300 main days plus 100 available days gives 400, which is
    			// over 365.
    			int giorni_comune = ((Integer)giorniPerComune.get(f_non_locati.codice_comune)).intValue();
    			if (giorni_comune <= 365)
    				giorni_comune += f_non_locati.giorni;
    			giorniPerComune.put(f_non_locati.codice_comune, giorni_comune);

    			if (giorni_comune > 365){
    				DIA(d.getInf().CONFERMA, "1242", quadro + f_non_locati.riga + s_EsenzioneIMU + f_non_locati.modulo, S(quadro + f_non_locati.riga + s_EsenzioneIMU + f_non_locati.modulo));
    			}
    		}
    	}

    	/*Controlli sul numero massimo di giorni non assoggettabili tramite detrazioni. Di default sono 365*/

		giorniPert.addElement(String.valueOf(giorniDeduzione5));

		// The 365-day cap is applied before the loop below, so error 1221 compares every collected
		// value against at most 365.
		if (TotGiorniAbitazionePrincipale > 365)
		{
			DIA(d.getInf().CONFERMA, "1220", coordinateAbPrinc,"");
			TotGiorniAbitazionePrincipale = 365;
		}

		if (giorniPert.size() > 0){
			giorniDeduzione5 = 0;

			// giorniPert holds one value per liquidaFabbricato call plus the current
			// giorniDeduzione5 added above; after the loop, giorniDeduzione5 keeps the last
			// collected value, not the largest.
			for(String giorniDeduzione : giorniPert){

				giorniDeduzione5  = Util.valoreDouble(giorniDeduzione);
			    if (giorniDeduzione5 > TotGiorniAbitazionePrincipale) DIA(d.getInf().CONFERMA, "1221",quadro, Util.format(giorniDeduzione5),TotGiorniAbitazionePrincipale);
			}
		}

    	// Super's out-of-loop checks run last, after TotGiorniAbitazionePrincipale may have been
    	// capped to 365 above.
    	super.controlliParticolariFuoriCiclo();
    }

	/**
	 * Resetta le occorrenze che successivamente verranno compilate in fase di liquidazione
	 * <ul>
		 * <li>RB16 - Imponibile soggetto ad aliquota cedolare secca al 21%</li>
		 * <li>RB17 - Imponibile soggetto ad aliquota cedolare secca al 10%</li>
		 * <li>RB14 - Imponibile abitazione principale assoggettabile ad IMU</li>
		 * <li>RB15 - Imponibile abitazione principale NON assoggettabile ad IMU</li>
	 *</ul>
	 */
	@Override
	protected void preliquidaComponente(){
		// The super implementation runs first. Then, for each row from primaRiga to ultimaRiga
		// inclusive, the four computed imponibili are deleted so that liquidation rewrites them
		// from scratch.
		super.preliquidaComponente();

		/*Resetto tutte le occorrenze che dovro' compilare in fase di liquidazione*/
		for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++)
		{
				// The row number is padded to three digits, so row 7 becomes "007", matching the
				// quadro+riga keys used elsewhere.
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_Imponibile10);
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_Imponibile21);
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_AbPrincipale_IMU);
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_AbPrincipale_NO_IMU);
		}

	}

	/**
		 * Effettua l'inserimento degli importi sul documento.<br>
		 * In aggiunta alle informazioni scritte nella chiamata alla super, vengono memorizzate:
		 * 	<ul>
		 * 		<li>RB15- Abitazione Principale NON soggetta ad IMU</li>
		 * 		<li>RB14- Abitazione Principale soggetta ad IMU</li>
		 * 		<li>RB17- Codice Canone ad aliquota al 10%</li>
		 * 		<li>RB16- Codice Canone ad aliquota al 21%</li>
		 * </ul>
		 */
	@Override
	protected void inserisciImporti(String riga, String modello,
			int tolleranza, long tassazione_ordinaria, long immobili_non_locati, long cedolare_21,
			long cedolare_10, long abitazione_principale_IMU, long abitazione_principale_NO_IMU) {
		// The PF-only imponibili are written and verified against the computed amounts within the
		// given tolerance before the common fields are handled by super.
		String codice = quadro+riga+s_Imponibile21+modello;
			inserisciCampo(codice,cedolare_21);
			controllaMoltiplicazione(codice, cedolare_21, d.getInf().CONFERMA, tolleranza);

			codice = quadro+riga+s_Imponibile10+modello;
			inserisciCampo(codice,cedolare_10);
			controllaMoltiplicazione(codice, cedolare_10, d.getInf().CONFERMA, tolleranza);


			codice = quadro+riga+s_AbPrincipale_NO_IMU+modello;
			inserisciCampo(codice, abitazione_principale_NO_IMU);
			controllaMoltiplicazione(codice, abitazione_principale_NO_IMU, d.getInf().CONFERMA, tolleranza);

			codice = quadro+riga+s_AbPrincipale_IMU+modello;
			inserisciCampo(codice, abitazione_principale_IMU);
			controllaMoltiplicazione(codice, abitazione_principale_IMU, d.getInf().CONFERMA, tolleranza);

		super.inserisciImporti(riga, modello, tolleranza, tassazione_ordinaria, immobili_non_locati, cedolare_21, cedolare_10, abitazione_principale_IMU, abitazione_principale_NO_IMU);
	}

	@Override
	protected void liquidaFabbricato(DatiFabbricati fabbricati, int primaRigaFabbricato, int primoModelloFabbricato) {
		// The deduction days of each building are captured right after super computes them.
		// controlliParticolariFuoriCiclo later checks every collected value against the
		// main-dwelling days.
		super.liquidaFabbricato(fabbricati, primaRigaFabbricato, primoModelloFabbricato); 
		giorniPert.addElement(String.valueOf(giorniDeduzione5));
	}
	

}
