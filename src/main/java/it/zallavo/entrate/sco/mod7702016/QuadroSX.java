/*
 * Runs the checks for the SX section of a 770 return. Field codes are built as "SX" + three-digit
 * row + three-digit column + eight-digit module number. liquidaComponente is the entry point: for
 * module 00000001 it runs the arithmetic checks in liquidaSXmodulo1, validates the entity codes in
 * rows 7 to 30 through controllaProspettoSX, and when controlli is set cross-checks the row 4
 * totals against the detail rows with sommaProspettoSX. Each check reports through d.DIA, and the
 * return codes are threaded through rc or merged with Util.aggRc. A caller-supplied Hashtable of
 * entity codes is shared by the row checks to catch duplicates, and tipo_modello picks the
 * ordinary ("770") or simplified ("77S") rule set.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Modello77016;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi16;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

import java.util.Hashtable;

public class QuadroSX extends Quadri770 
{
	/**
	 * Model kind: "770" enables the ordinary-model checks and "77S" the simplified ones. Any other
	 * value enables neither, so only the checks common to both run in liquidaSXmodulo1.
	 */
	private String tipo_modello;
	/**
	 * Compared with 6 in liquidaSXmodulo1 to decide whether, under assistenza on an ordinary
	 * model, the presence of other sections is reported.
	 */
	protected int tipoFornitore;
	/**
	 * Receives the module-1 values copied by inizializzaSommeSX.
	 */
	protected Modello77016 modello770;

		
//	Constructor
	public QuadroSX (String codFiscDichiarante,int codGravDatiIncoerenti,Dichiarazione dich,RecordParser recordA,RecordParser recordB,
			int codGravConferma,Trace d,boolean assistenza,boolean controlli,int codErrore, String tipo_modello, int tipoFornitore, Modello77016 modello770)
	{
		// The superclass holds the shared state used by every check below: declarant code,
		// severity codes, document, records, trace and the assistenza/controlli flags.
		super(codFiscDichiarante,codGravDatiIncoerenti,dich, recordA, recordB, codGravConferma,d,assistenza,controlli,codErrore);
		this.tipo_modello = tipo_modello;
		this.tipoFornitore = tipoFornitore;
		this.modello770 = modello770;
	}

//	METODI
//	***************
//	Public

public int liquidaComponente(String modulo,Globali varGlob,Hashtable<String,String> codiceComuneSX,TabellaRiassuntivi16 sommaSX)
{
	// Only module 00000001 gets the totals and arithmetic checks, while the entity-code checks run
	// for every module passed in.
	int rc=0;

	// The controlli test guards only the nested if that follows, so values are copied into
	// modello770 only when controlli is set.
	if ( controlli )
		if ( modulo.equals("00000001") )
			inizializzaSommeSX(modulo);

		// Not governed by controlli: liquidaSXmodulo1 runs for module 00000001 whatever its value.
		if ( modulo.equals("00000001") ){
			rc=Util.aggRc(rc,liquidaSXmodulo1(modulo,varGlob));
			}

	// caricaEnteSx receives the same map that controllaProspettoSX uses next, and is called only
	// under assistenza or when the current system is 6.
	if ( assistenza || d.getInf().currentSystem == 6 )
		caricaEnteSx(modulo,codiceComuneSX);
	// Runs for every module, so codes recorded by earlier modules count as duplicates here for as
	// long as the caller keeps passing the same map.
	rc = Util.aggRc(rc,controllaProspettoSX(modulo,codiceComuneSX));
	// The totals cross-check walks all modules itself, so it is launched once, from module
	// 00000001.
	if ( controlli && modulo.equals("00000001") )
		rc=Util.aggRc(rc,sommaProspettoSX(sommaSX));
	return rc;
}

protected void inizializzaSommeSX(String modulo)
{
	// Copies the current values of SX004004, SX038001, SX039001 and SX040002 for the given module
	// into modello770.
	modello770.setSX_4_4(D("SX004004".concat(modulo)));
	modello770.setSX_38_1(D("SX038001".concat(modulo)));
	modello770.setSX_39_1(D("SX039001".concat(modulo)));
	modello770.setSX_40_2(D("SX040002".concat(modulo)));
}
	
public int sommaProspettoSX(TabellaRiassuntivi16 sommaSX)
{
	int rc=0;
	String riga="",quadro="SX",codice_campo="",modulo="";
	String CFSostituto="";
	// The parameter is replaced with a fresh table, so totals build up only in this local object
	// and the caller's table is left unchanged.
	sommaSX=new TabellaRiassuntivi16();
	// Walks every module, rows 5 to 30 and columns 2 to 7. For example, row 5, column 3 of module
	// 2 gives "SX" + "005" + "00" + "3" + "00000002".
	for (int i=1;i<=dich.maxModuli();i++)
	{
		modulo=Util.formNum(8,i);
		for (int indriga=5;indriga<=30;indriga++)
		{
			riga=Util.formNum(3,indriga);
			for (int indcol=2;indcol<=7;indcol++)	// ogni colonna confluisce nella stessa colonna del rigo 4
			{
				String nomeCampo=quadro.concat(riga).concat("00").concat(String.valueOf(indcol)).concat(modulo);
				if ( dich.esisteCampo(nomeCampo) )
				{
					// Each present detail field is passed to aggiornaValori under the key of the
					// row 4 field of the same column (SX004 plus the padded column) and an empty
					// CFSostituto, with POSITIVI 1 and NEGATIVI 0.
					double[] valori=new double[sommaSX.N_ELEM];
					String codice_campo_SX4="SX004".concat(Util.formNum(3,indcol));
					valori[sommaSX.IMPORTO]=D(quadro.concat(riga).concat("00").concat(String.valueOf(indcol)).concat(modulo));
					valori[sommaSX.POSITIVI]=1;
					valori[sommaSX.NEGATIVI]=0;
					valori[sommaSX.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto,codice_campo_SX4,valori);
				}
			}
		}
		}
	// With no detail field in any module there is nothing to compare, so no diagnostic is raised.
	if (sommaSX.size()==0) return rc;

	// Totals are compared only against row 4 of module 00000001.
	modulo="00000001";
	for (int indcol=2;indcol<=7;indcol++)
	{
		codice_campo="";
		codice_campo="SX004".concat(Util.formNum(3,indcol));
		double[] valori=sommaSX.leggiValori(CFSostituto,codice_campo);
		sommaSX.inserisciValori(CFSostituto,codice_campo,valori);
		// A null result skips the diagnostic. Otherwise the two values bound the expected total,
		// and they are reported as one value when equal.
		double[] limiti=restituisciLimitiTroncamento(D(codice_campo.concat(modulo)),valori[sommaSX.IMPORTO],valori[sommaSX.POSITIVI],valori[sommaSX.NEGATIVI]);
		if ( limiti != null )
			if ( limiti[0] == limiti[1]  )
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6125",codice_campo.concat(modulo),D(codice_campo.concat(modulo)),limiti[0],"","");
			else
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6125",codice_campo.concat(modulo),D(codice_campo.concat(modulo)),limiti[0],limiti[1],"");
	}	
	return rc;
}

protected int liquidaSXmodulo1(String modulo,Globali varGlob)
{
	int rc=0,maxRiga;
	double[] limiti;
	String quadro="SX";
	String riga="";
	String codCampoCorrente="";
	double valoreCampoCorrente=0;
	String sommatoriaCampi="",op="";
	double campo32col1,campo32col2,campo33col1,campo33col2,campo34col1,campo34col2;
	boolean esisteSezioneCompensazione;
	// Number of decimals used when rounding the row 4 subtotal below.
	int livelloValoreTroncamento = 2;
	boolean m770Ord=false,m770Sem=false;
	
	// Exact string matches, so both flags stay false for any other tipo_modello.
	if ( tipo_modello.equals("770") ) m770Ord=true;
	if ( tipo_modello.equals("77S") ) m770Sem=true;

	// For supplier type 6 under assistenza on an ordinary model, each listed section that exists,
	// SX included, is reported with its own code at the incoherent-data severity.
	if ( tipoFornitore == 6 && assistenza && m770Ord )
	{
		if ( dich.esisteQuadro("SG") )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6130","SG","","");
		if ( dich.esisteQuadro("SH") )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6131","SH","","");
		if ( dich.esisteQuadro("SI") )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6132","SI","","");
		if ( dich.esisteQuadro("SK") )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6133","SK","","");
		if ( dich.esisteQuadro("SL") )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6134","SL","","");
		if ( dich.esisteQuadro("SM") )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6135","SM","","");
		if ( dich.esisteQuadro("SO") )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6136","SO","","");
		if ( dich.esisteQuadro("SP") )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6137","SP","","");
		if ( dich.esisteQuadro("SQ") )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6138","SQ","","");
		if ( dich.esisteQuadro("ST") )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6139","ST","","");
		if ( dich.esisteQuadro("SV") )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6129","SV","","");
		if ( dich.esisteQuadro("SX") )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6128","SX","","");
	}

	// Simplified models first check fields that must be empty when the flags read through BS are
	// set.
	if ( m770Sem )
		rc=Util.aggRc(rc,verificaSXRedazioneDichiarazione(modulo));

	// SX004003 must match row 1 columns 1 to 4, minus row 2 column 1, plus row 3 column 1. tronca
	// evaluates the formula on this module, and null from it skips the diagnostic.
	codCampoCorrente="SX00400300000001";
	valoreCampoCorrente=D(codCampoCorrente);	
	sommatoriaCampi="SX001001+SX001002+SX001003+SX001004-SX002001+SX003001";
	limiti=tronca(modulo,valoreCampoCorrente,sommatoriaCampi);
	if ( limiti != null )
		if ( limiti[0] == limiti[1] )
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,limiti[0],"","");
		else
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,limiti[0],limiti[1],"");		

	// Preloads column 7, which the non-negative branch compares against its formula.
	codCampoCorrente="SX00400700000001";
	valoreCampoCorrente=D(codCampoCorrente);
	// This subtotal picks the branch. For example, 100 + 20 - 30 - 10 = 80 goes to the formula
	// check, while 10 + 0 - 30 - 0 = -20 requires columns 6 and 7 to be zero.
	double totale=Util.arrotondaDecimali(D("SX004002".concat(modulo))+D("SX004003".concat(modulo))-D("SX004004".concat(modulo))-D("SX004005".concat(modulo)),livelloValoreTroncamento);
	if ( totale < 0 )	// se totale sintesi 6 negativo
	{
		codCampoCorrente="SX00400700000001";	// bisogna valorizzare a zero 7-6 ...
		valoreCampoCorrente=D(codCampoCorrente);
		if ( valoreCampoCorrente > 0 )	// se totale sintesi 7-6 positivo
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,0,"","");
		codCampoCorrente="SX00400600000001";
		valoreCampoCorrente=D(codCampoCorrente);
		if ( valoreCampoCorrente > 0 )	// se rigo 4 col 6 positivo
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,0,"","");
		}
	else						// se totale sintesi 6 non negativo
	{
		// With column 6 at 50 and the subtotal 80 above, column 7 is expected to be 30.
		sommatoriaCampi="SX004002+SX004003-SX004004-SX004005-SX004006";
		limiti=tronca(modulo,valoreCampoCorrente,sommatoriaCampi);
		if ( limiti != null )
			if ( limiti[0] == limiti[1] )
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,limiti[0],"","");
			else
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,limiti[0],limiti[1],"");
	}

	// Compensation rows are 32-33 for the simplified model and 32-34 for the ordinary one. With
	// neither flag set, maxRiga stays 0 and the loop does not run.
	esisteSezioneCompensazione=false;
	maxRiga=0;
	if ( m770Sem ) maxRiga=33;
	if ( m770Ord ) maxRiga=34;
	for (int indriga=32;indriga<=maxRiga;indriga++)
	{
		riga=Util.formNum(3,indriga);
		if ( dich.esisteQuadroRigaModello("SX", riga, modulo) )
			esisteSezioneCompensazione=true;
	}

	// SX004006 and the compensation rows must appear together: the total without rows gives 6153,
	// and rows without the total give 6154.
	if ( dich.esisteCampo("SX004006".concat(modulo)) && !esisteSezioneCompensazione )
		rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6153","SX03200200000001","","","","");
	if ( !dich.esisteCampo("SX004006".concat(modulo)) && esisteSezioneCompensazione )
		rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6154","SX00400600000001",this.S("SX00400600000001"),"","","");

	campo32col1=D("SX032001".concat(modulo));
	campo32col2=D("SX032002".concat(modulo));
	campo33col1=D("SX033001".concat(modulo));
	campo33col2=D("SX033002".concat(modulo));
	// In each compensation row, column 1 may exceed column 2 by at most 0.1.
	if (campo32col1 > campo32col2 + 0.1)
		rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6155","SX032001".concat(modulo),this.S("SX032001".concat(modulo)),"","","");
	if (campo33col1 > campo33col2 + 0.1)
		rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6155","SX033001".concat(modulo),this.S("SX033001".concat(modulo)),"","","");

	if ( m770Ord )
	{
		campo34col1=D("SX034001".concat(modulo));
		campo34col2=D("SX034002".concat(modulo));
		if (campo34col1 > campo34col2 + 0.1)
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6155","SX034001".concat(modulo),this.S("SX034001".concat(modulo)),"","","");
	}

	// SX004006 must equal the sum of column 2 of rows 32 to 34, and the formula includes row 34
	// for both models.
	codCampoCorrente="SX00400600000001";
	valoreCampoCorrente=D("SX004006".concat(modulo));
	sommatoriaCampi="SX032002+SX033002+SX034002";
	limiti=tronca(modulo,valoreCampoCorrente,sommatoriaCampi);
	if ( limiti != null )
		if ( limiti[0] == limiti[1] )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6156","SX004006".concat(modulo),valoreCampoCorrente,limiti[0],"","");
		else
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6156",codCampoCorrente,valoreCampoCorrente,limiti[0],limiti[1],"");
	
	// In rows 35 and 36, a negative col1 - col2 forbids a positive col3 (6157). Otherwise col3 is
	// checked against col1 - col2.
	for (int indRiga=35;indRiga<=36;indRiga++)
	{
		riga=Util.formNum(3,indRiga);
		if ( D("SX".concat(riga).concat("001").concat(modulo))-D("SX".concat(riga).concat("002").concat(modulo))<0 )
		{
			if ( D("SX".concat(riga).concat("003").concat(modulo))>0 )
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6157","SX".concat(riga).concat("003").concat(modulo),this.S("SX".concat(riga).concat("003").concat(modulo)),"","","");
		}
		else
			if ( D("SX".concat(riga).concat("001").concat(modulo))-D("SX".concat(riga).concat("002").concat(modulo))>=0 )
			{
				op="";
				op="SX".concat(riga).concat("001").concat("-").concat("SX").concat(riga).concat("002");
				limiti=tronca(modulo,D("SX".concat(riga).concat("003").concat(modulo)),op);
				if ( limiti != null )
					if ( limiti[0] == limiti[1] )
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX".concat(riga).concat("003").concat(modulo),this.S("SX".concat(riga).concat("003").concat(modulo)),limiti[0],"","");
					else
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX".concat(riga).concat("003").concat(modulo),this.S("SX".concat(riga).concat("003").concat(modulo)),limiti[0],limiti[1],"");
			}
	}
	
	// Row 37 follows the same pattern, with col1 + col2 - col3 - col4 - col5 as the residual and
	// col6 as the result, and 6158 when the residual is negative and col6 positive.
	if ( D("SX037001".concat(modulo))+D("SX037002".concat(modulo))-D("SX037003".concat(modulo))-D("SX037004".concat(modulo))-D("SX037005".concat(modulo))<0 )
	{
		if ( D("SX037006".concat(modulo))>0 )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6158","SX037006".concat(modulo),this.S("SX037006".concat(modulo)),"","","");
		}
	else
		if ( D("SX037001".concat(modulo))+D("SX037002".concat(modulo))-D("SX037003".concat(modulo))-D("SX037004".concat(modulo))-D("SX037005".concat(modulo))>=0 )
		{
			op="";
			op="SX037001+SX037002-SX037003-SX037004-SX037005";
			limiti=tronca(modulo,D("SX037006".concat(modulo)),op);
			if ( limiti != null )
				if ( limiti[0] == limiti[1] )
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX037006".concat(modulo),this.S("SX037006".concat(modulo)),limiti[0],"","");
				else
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX037006".concat(modulo),this.S("SX037006".concat(modulo)),limiti[0],limiti[1],"");
		}

	// Row 40 applies the pattern to col1 - col2 and col3, using the literal severity 4 instead of
	// the inherited severity fields.
	if ( D("SX040001".concat(modulo))-D("SX040002".concat(modulo))<0 )
	{
		if ( D("SX040003".concat(modulo))>0 )
			rc=d.DIA(rc,4,codFiscDichiarante,"6159","SX040003".concat(modulo),this.S("SX040003".concat(modulo)),"","","");
		}
	else
		if ( D("SX040001".concat(modulo))-D("SX040002".concat(modulo))>=0 )
		{
			String creditoResiduo="";
			creditoResiduo="SX040001-SX040002";
			limiti=tronca(modulo,D("SX040003".concat(modulo)),creditoResiduo);
			if ( limiti != null )
				if ( limiti[0] == limiti[1] )
					rc=d.DIA(rc,4,codFiscDichiarante,"1018","SX040003".concat(modulo),this.S("SX040003".concat(modulo)),limiti[0],"","");
				else
					rc=d.DIA(rc,4,codFiscDichiarante,"1018","SX040003".concat(modulo),this.S("SX040003".concat(modulo)),limiti[0],limiti[1],"");
		}

// Rows 41 to 46 are checked only for the ordinary model. Rows 41 and 46 use the literal severity
// 16 and also reject a negative result with 1026.
if ( m770Ord )
{
	op="SX041001+SX041002-SX041004-SX041006";
	limiti=tronca(modulo,D("SX041007".concat(modulo)),op);
	if ( limiti != null )
		if ( limiti[0] == limiti[1] )
			rc=d.DIA(rc,16,codFiscDichiarante,"6160","SX041007".concat(modulo),this.S("SX041007".concat(modulo)),limiti[0],"","");
		else
			rc=d.DIA(rc,16,codFiscDichiarante,"6160","SX041007".concat(modulo),this.S("SX041007".concat(modulo)),limiti[0],limiti[1],"");

	if ( D("SX041007".concat(modulo))<0 )
		rc=d.DIA(rc,16,codFiscDichiarante,"1026","SX041007".concat(modulo),this.S("SX041007".concat(modulo)),"","","");

	// Column 3 may exceed col1 - col2, floored at zero, by at most 0.1. For example, col1 = 500
	// and col2 = 700 give a limit of 0, so col3 = 0.5 is reported.
	double campo42col1=D("SX042001".concat(modulo));
	double campo42col2=D("SX042002".concat(modulo));
	double campo42col3=D("SX042003".concat(modulo));
	double difcol1col2=campo42col1-campo42col2;
	if ( difcol1col2 < 0 ) difcol1col2=0.0;
	if ( campo42col3 > difcol1col2 + 0.1 )
		rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6161","SX042003".concat(modulo),this.S("SX042003".concat(modulo)),difcol1col2,"","");

	double campo43col1=D("SX043001".concat(modulo));
	double campo43col2=D("SX043002".concat(modulo));
	double campo43col3=D("SX043003".concat(modulo));
	difcol1col2=campo43col1-campo43col2;
	if ( difcol1col2 < 0 ) difcol1col2=0.0;
	// Row 43 uses the same floored limit with a tolerance of 1.0, so col3 = 0.5 against a limit of
	// 0 passes here.
	if ( campo43col3 > difcol1col2 + 1.0 )
		rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6162","SX043003".concat(modulo),this.S("SX043003".concat(modulo)),difcol1col2,"","");

	double campo45col1=D("SX045001".concat(modulo));
	double campo45col2=D("SX045002".concat(modulo));
	double campo45col3=D("SX045003".concat(modulo));
	// Row 45 follows the row 35 pattern: a negative col1 - col2 forbids a positive col3, otherwise
	// col3 is checked against col1 - col2.
	if ( campo45col1-campo45col2<0 )
	{
		if ( campo45col3>0 )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6163","SX045003".concat(modulo),this.S("SX045003".concat(modulo)),"","","");
		}
	else
		if ( campo45col1-campo45col2>=0 )
		{
			op="";
			op="SX045001-SX045002";
			limiti=tronca(modulo,campo45col3,op);
			if ( limiti != null )
				if ( limiti[0] == limiti[1] )
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX045003".concat(modulo),this.S("SX045003".concat(modulo)),limiti[0],"","");
				else
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX045003".concat(modulo),this.S("SX045003".concat(modulo)),limiti[0],limiti[1],"");
		}

	// Row 46 column 8 must match col1 + col2 - col4 + col6 - col7.
	op="SX046001+SX046002-SX046004+SX046006-SX046007";
	limiti=tronca(modulo,D("SX046008".concat(modulo)),op);
	if ( limiti != null )
		if ( limiti[0] == limiti[1] )
			rc=d.DIA(rc,16,codFiscDichiarante,"6164","SX046008".concat(modulo),this.S("SX046008".concat(modulo)),limiti[0],"","");
		else
			rc=d.DIA(rc,16,codFiscDichiarante,"6164","SX046008".concat(modulo),this.S("SX046008".concat(modulo)),limiti[0],limiti[1],"");

	if ( D("SX046008".concat(modulo))<0 )
		rc=d.DIA(rc,16,codFiscDichiarante,"1026","SX046008".concat(modulo),this.S("SX046008".concat(modulo)),"","","");
		}

// Writes 1.0 under prospSX or quadroSX depending on the model, and neither is written for other
// model values.
if ( m770Sem )
	varGlob.scriviImporto("prospSX",1.0);

if ( m770Ord )
	varGlob.scriviImporto("quadroSX",1.0);

	return rc;
}

private int controllaProspettoSX(String modulo,Hashtable<String,String> codiceComuneSX)
{
	int rc=0;
	String riga="";
	// Each present row from 7 to 30 carries an entity code in column 1, trimmed. A missing code
	// gives 1016, two characters go to the region check, four go to the comune check, and any
	// other length gives 1012.
	for (int indriga=7;indriga<=30;indriga++)
	{
		riga=Util.formNum(3,indriga);
		if ( dich.esisteQuadroRigaModello("SX", riga, modulo) )
		{
			String codEnte=S("SX".concat(riga).concat("001").concat(modulo)).trim();

			if ( !dich.esisteCampo("SX".concat(riga).concat("001").concat(modulo)) )
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1016","SX".concat(riga).concat("001").concat(modulo),codEnte,"");
			else
			{
				if ( codEnte.length()==2 )	// e' una regione
				{
					rc=Util.aggRc(rc,this.controlloRegione(codEnte,riga,modulo,codiceComuneSX));
				}
				else // e' un comune
				{
					if ( codEnte.length()==4 )
					{
						rc=Util.aggRc(rc,this.controlloComune(codEnte,riga,modulo,codiceComuneSX));
					}
					else	// esco e do errore
						if ( codEnte.length()!=4 && codEnte.length()!=2 )
							rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1012","SX".concat(riga).concat("001").concat(modulo),codEnte,"");
				}
			}
		}
		}
	return rc;
}

private int controlloRegione(String codEnte,String riga,String modulo,Hashtable<String,String> codiceComuneSX)
{
	int rc=0;
	boolean regioneTrovata=false;

	// An unknown region code gives 6122, and a known one already in codiceComuneSX gives 6123.
	// Otherwise the code is recorded, so later rows that repeat it count as duplicates.
	regioneTrovata=esisteRegione(codEnte);
	if ( !regioneTrovata ) 
		rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6122","SX".concat(riga).concat("001").concat(modulo),codEnte,"");
	else
		if ( codiceComuneSX.containsKey(codEnte) )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6123","SX".concat(riga).concat("001").concat(modulo),"","");
		else
			codiceComuneSX.put(codEnte,codEnte);

	return rc;
}

private boolean esisteRegione(String codEnte)
{
	String valoreRegione="";
	// Accepts only "01" to "24". Values below 10 get a "0" prefix (7 becomes "07") and larger ones
	// are formatted on two digits, so "25" returns false.
	for (int i=1;i<=24;i++)
	{
		if (i<10) valoreRegione="0".concat(Util.formNum(1,i));
		else valoreRegione=Util.formNum(2,i);
		if (codEnte.equals(valoreRegione))
			return true;
	}
	return false;
}

protected int controlloComune(String codEnte,String riga,String modulo,Hashtable<String,String> codiceComuneSX)
{
	int rc=0;

	// Same rule as for regions, with ComuniProvincia.esisteCodCat deciding whether the code exists
	// (6124 when not). Regions and comuni share one map, so a code is a duplicate whichever check
	// recorded it.
	if ( !ComuniProvincia.esisteCodCat(codEnte) )
		rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6124","SX".concat(riga).concat("001").concat(modulo),codEnte,"");
	else
		if ( codiceComuneSX.containsKey(codEnte) )
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6123","SX".concat(riga).concat("001").concat(modulo),"","");
		else
				codiceComuneSX.put(codEnte,codEnte);

	return rc;
}

public int verificaSXRedazioneDichiarazione(String modulo1)
{
	int rc=0;

	// When BS(59) is "1", positive SX001001 and SX001002 are reported with expected value 0 (6167,
	// 6168).
	if (BS(59).equals("1"))
	{
		if (D("SX001001".concat(modulo1))>0)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6167","SX001001".concat(modulo1),this.S("SX001001".concat(modulo1)),0,"","");
		if (D("SX001002".concat(modulo1))>0)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6168","SX001002".concat(modulo1),this.S("SX001002".concat(modulo1)),0,"","");
		}

	// Repeats the BS(59) test to forbid a positive SX032002 (6169), and BS(58) set to "1" does the
	// same for SX033002 (6170).
	if (BS(59).equals("1"))
	{
		if (D("SX032002".concat(modulo1))>0)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6169","SX032002".concat(modulo1),this.S("SX032002".concat(modulo1)),"","","");
		}
	if (BS(58).equals("1"))
	{
		if (D("SX033002".concat(modulo1))>0)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6170","SX033002".concat(modulo1),this.S("SX033002".concat(modulo1)),"","","");
		}

	return rc;
}


}
