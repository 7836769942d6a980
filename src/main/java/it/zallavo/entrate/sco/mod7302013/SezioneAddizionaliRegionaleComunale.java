/*
 * Fills one column of a surcharge section, rows primaRiga through primaRiga+8, using field codes
 * built from quadro, a three-digit row, a three-digit column and the module part 00000001. The
 * constructor fixes the first row and the column. liquidaComponente then works through the rows in
 * order, storing each with inserisciCampo and calling DIA with a message code when the stored
 * value differs from the computed one. Rows primaRiga+1, +4 and +7 are handed to
 * AddizionaleRegionale and two AddizionaleComunale objects, which take values computed earlier in
 * the same call, so the row order matters. Column 1 and every other column read different source
 * keys, which are chosen before those rows.
 */
package it.zallavo.entrate.sco.mod7302013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2013.AddizionaleComunale;
import it.zallavo.entrate.sco.liquidatori2012.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneAddizionaliRegionaleComunale extends Sezione
{
	/**
	 * Column number as a three-character code part, matching the 001 seen in literal keys such as
	 * PL00600100000001 for column 1.
	 */
	String colonna;
	/**
	 * Raw column number; only the value 1 selects the first set of source keys.
	 */
	int indCol;
	public SezioneAddizionaliRegionaleComunale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int _colonna)
	{
		super(d, doc, quadro);
		this.primaRiga=primaRiga;
		colonna=Util.formNum(3,_colonna);
		indCol=_colonna;
	}
	protected void liquidaComponente()
	{
		String codice;
		long calcolato=0;
		
		//Prima riga [01]
		codice=quadro+Util.formNum(3,primaRiga)+colonna+"00000001";
		// Example: PL011=500 and PL013=700 give -200, which the next check turns into 0.
		calcolato=L("PL011"+colonna+"00000001") - L("PL013"+colonna+"00000001");
		
		if(calcolato<0)
			calcolato=0;
		
		// Net total: PL016 minus rows PL021 to PL033 and PL054. If it is 10 or less, row one is
		// forced to zero. For example, 100 minus deductions of 95 leaves 5, so row one becomes 0.
		long sommaTot = 0;
		sommaTot += L("PL016"+colonna+"00000001");
	    sommaTot -= L("PL021"+colonna+"00000001");
		sommaTot -= L("PL022"+colonna+"00000001");
		sommaTot -= L("PL023"+colonna+"00000001");
		sommaTot -= L("PL024"+colonna+"00000001");
		sommaTot -= L("PL025"+colonna+"00000001");
		sommaTot -= L("PL026"+colonna+"00000001");
		sommaTot -= L("PL027"+colonna+"00000001");
		sommaTot -= L("PL028"+colonna+"00000001");
		sommaTot -= L("PL029"+colonna+"00000001");
		sommaTot -= L("PL030"+colonna+"00000001");
		sommaTot -= L("PL031"+colonna+"00000001");
		sommaTot -= L("PL032"+colonna+"00000001");
		sommaTot -= L("PL033"+colonna+"00000001");
		sommaTot -= L("PL054"+colonna+"00000001");
		
		if(sommaTot<=10)
			calcolato=0;
		
		// Row one must be stored first, because AddizionaleRegionale reads it back below as its
		// base.
		inserisciCampo(codice,calcolato);
		
		// This check compares with F, while later rows compare with L, and it passes
		// d.getInf().CONFERMA where later rows pass 16.
		if(F(codice)!=calcolato)
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);
		
		
				
		//Seconda riga [02]
		codice=quadro+Util.formNum(3,primaRiga+1)+colonna+"00000001";
		
		//Parametri per il quadro C e per l'aliquota regionale
		String quadroC="CD";
		String quadroF="FD";   // quadro F
		String quadroD="DD";
		String quadroFam="PD";
		String data_nascita=S("B21");
		String XC="XC";   // indicatore presenza quadro C
		String XD="XD";

		String RC="ZC";   // redditi di lavoro dip. e assimilati
		String codice_catastale_saldo=S("B30");
		String codice_catastale_acconto=S("B37");
		
		String provincia_residenza;
		long cedolare_Secca = 0;
		int casiPart=0;
		long imponibile_per_agevolazioni = 0;
		
		// Column 1 keeps the defaults above and its PL keys in column 001. Every other column
		// switches all prefixes and B keys and reads column 002.
		if(indCol==1)
		{
			provincia_residenza=S("B33");
			// If the first province field is blank, the second one is used instead.
			if(provincia_residenza.trim().equals(""))
				provincia_residenza=S("B29");
			cedolare_Secca=L("PL00600100000001");
			imponibile_per_agevolazioni = L("PL07100100000001");
			casiPart = I("B31");
		}
		else
		{
			provincia_residenza=S("B104");
			if(provincia_residenza.trim().equals(""))
				provincia_residenza=S("B100");
			quadroFam="PC";
			quadroC="CC";
			quadroF="FC";
			quadroD="DC";
			data_nascita=S("B92");
			XC="YC";
			XD="YD";
			RC="SC";
			codice_catastale_saldo=S("B101");
			codice_catastale_acconto=S("B108");
			cedolare_Secca=L("PL00600200000001");
			casiPart = I("B102");
			imponibile_per_agevolazioni = L("PL07100200000001");
		}
		// An empty acconto cadastral code falls back to the saldo code, so the second comunale row
		// always has a code when saldo has one.
		if (codice_catastale_acconto.equals(""))
			codice_catastale_acconto=codice_catastale_saldo;
		
		// Detrazioni provinciali di Bolzano da passare all'addizionale regionale

		FamiliariAcarico fac = new FamiliariAcarico(d, doc, quadroFam, "", true); 
		// The number of children is counted once and passed to both comunale rows.
		int numeroFigli = fac.restituisciNumeroFigli();
		
		
		double detrazioneBolzano = 0;
		// Outside BZ the Bolzano deduction stays 0.
		if(provincia_residenza.equals("BZ"))
		{
			detrazioneBolzano = fac.restituisciDetrazioneBolzano ();
		}
		
		
		AddizionaleRegionale addizionaleRegionale=
		new AddizionaleRegionale
		(d,doc,quadro,primaRiga+1,indCol,
		  L(quadro+Util.formNum(3,primaRiga)+colonna+"00000001"),
		  provincia_residenza, detrazioneBolzano, cedolare_Secca,  casiPart, imponibile_per_agevolazioni);

		addizionaleRegionale.liquida();
		
		//Terza riga [03]
		codice=quadro+Util.formNum(3,primaRiga+2)+colonna+"00000001";
		// Row three adds C010/1, F002/2 and XD003/3. F002/6 is added only when XC005/1 is zero.
		calcolato =L(quadroC+"010"+"001"+"00000001");
		calcolato+=L(quadroF+"002"+"002"+"00000001");
		
		calcolato+=L(XD+"003"+"003"+"00000001");
		
		if(F(XC+"005"+"001"+"00000001")==0)
			calcolato+=L(quadroF+"002"+"006"+"00000001");
		inserisciCampo(codice,calcolato);
		
		// Here a difference of one unit in either direction is tolerated; larger gaps trigger the
		// 1018 call.
		if(Math.abs(L(codice)-calcolato)>1)
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);
		
		
		//Quarta riga [04]
		codice=quadro+Util.formNum(3,primaRiga+3)+colonna+"00000001";
		// Row four is F004 column 2 minus column 3. A negative result is stored as it is, with no
		// clamp.
		calcolato =L(quadroF+"004"+"002"+"00000001");
		calcolato-=L(quadroF+"004"+"003"+"00000001");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato)
	       	DIA(16,"1018",codice,S(codice),calcolato);
	    
		
		//Quinta Riga [05]
		
		//Totalizzazione Redditi diversi
		
		int numMod=doc.dich.maxModuliDaQuadro(quadroD); 
		long redditi_diversi = 0;
		// Sums row 005 column 002 over modules 1 to numMod. With no modules the total stays 0.
		for(int i=1;i<=numMod;i++)
		{
			redditi_diversi = redditi_diversi + L(quadroD+"005"+"002"+Util.formNum(8,i));
		}
		
		// Reads row 004 of this quadro and column, not a row counted from primaRiga.
		long reddito_lav_dip = L(quadro+"004"+colonna+"00000001");

		// RC005/1 is subtracted unless the XC005/1 indicator equals 1.
		if (L(XC+"005"+"001"+"00000001")!=1)
			reddito_lav_dip = reddito_lav_dip -  L(RC+"005"+"001"+"00000001");
		
    	// Later tests override earlier ones. F007/1 above 0 gives 1, but F007/2 equal to 1 or 2
    	// then gives 2 or 3. With F007/1 at 5.0 and F007/2 at 2, the result is 3.
    	int codice_agevolazione = 0;
    	if( D(quadroF+"007"+"001"+"00000001") > 0.00 ) 
    		codice_agevolazione = 1;
    	if ( I(quadroF+"007"+"002"+"00000001") == 1)
    		codice_agevolazione = 2;
    	if ( I(quadroF+"007"+"002"+"00000001") == 2 )
    		codice_agevolazione = 3;
    	
		//AddizionaleComunale
		Riga addizionaleComunale= new AddizionaleComunale(d,doc,
		    quadro,primaRiga+4,indCol,
		    L(quadro+"011"+colonna+"00000001"),
		    L(quadro+"013"+colonna+"00000001"),
		    L(quadro+"071"+colonna+"00000001"),
		    L(quadro+"001"+colonna+"00000001")+L(quadro+"002"+colonna+"00000001"),
		    L(quadro+"003"+colonna+"00000001"),
		    L(XC+"005"+"004"+"00000001"),//Situazione
		    reddito_lav_dip,
		    L(quadro+"012"+colonna+"00000001"),
		    redditi_diversi,
		    codice_catastale_saldo,
		    data_nascita,
		    codice_agevolazione,
		    quadroF+"007"+"001"+"00000001",
		    "",
		    "",
		    "",
		    true,
		    quadroF+"007"+"002"+"00000001",
		    numeroFigli,
		    L(quadro+"006"+colonna+"00000001")
		    );
		// The first comunale row uses the saldo cadastral code and true, and passes "" for both
		// F006 keys.
		addizionaleComunale.liquida();
		
		
		//Sesta riga [06]
		codice=quadro+Util.formNum(3,primaRiga+5)+colonna+"00000001";
		// Row six sums three C and F amounts: C011/1, C012/1, F001/3, F001/4 and F002/3.
		calcolato=L(quadroC+"011"+"001"+"00000001");
		calcolato+=L(quadroC+"012"+"001"+"00000001");
		calcolato+=L(quadroF+"001"+"003"+"00000001");
		calcolato+=L(quadroF+"001"+"004"+"00000001");
		calcolato+=L(quadroF+"002"+"003"+"00000001");
		inserisciCampo(codice,calcolato);
		
		if(L(codice)!=calcolato)
	       	DIA(16,"1018",codice,S(codice),calcolato);
	       
		
		//Settima riga [07]
		codice=quadro+Util.formNum(3,primaRiga+6)+colonna+"00000001";
		
		// Row seven is F004 column 5 minus column 6, again without a clamp.
		calcolato=L(quadroF+"004"+"005"+"00000001");
		calcolato-=L(quadroF+"004"+"006"+"00000001");
		
		inserisciCampo(codice,calcolato);
		
		if(L(codice)!=calcolato)
	       	DIA(16,"1018",codice,S(codice),calcolato);


    	// Re-derived as above from row F008 for the second comunale row.
    	codice_agevolazione = 0;
    	if( D(quadroF+"008"+"001"+"00000001") > 0.00 ) 
    		codice_agevolazione = 1;
    	if ( I(quadroF+"008"+"002"+"00000001") == 1)
    		codice_agevolazione = 2;
    	if ( I(quadroF+"008"+"002"+"00000001") == 2 )
    		codice_agevolazione = 3;
		
		//Secondo AddizionaleComunale
		addizionaleComunale= new AddizionaleComunale(d,doc,
		    quadro,primaRiga+7,indCol,
		    L(quadro+"011"+colonna+"00000001"),
		    L(quadro+"013"+colonna+"00000001"),
		    L(quadro+"071"+colonna+"00000001"),
		    L(quadro+"001"+colonna+"00000001")+L(quadro+"002"+colonna+"00000001"),
		    L(quadro+"003"+colonna+"00000001"),
		    L(XC+"005"+"004"+"00000001"),//Situazione
		    reddito_lav_dip,
		    L(quadro+"012"+colonna+"00000001"),
		    redditi_diversi,
		    codice_catastale_acconto,
		    data_nascita,
		    codice_agevolazione,
		    quadroF+"008"+"001"+"00000001",
		    "",
		    quadroF+"006"+"003"+"00000001",
		    quadroF+"006"+"004"+"00000001",
		    false,
		    quadroF+"008"+"002"+"00000001",
		    numeroFigli,
		    L(quadro+"006"+colonna+"00000001")
		    );
		// The second comunale row, at primaRiga+7, uses the acconto cadastral code and false, and
		// passes keys F006/3 and F006/4.
		addizionaleComunale.liquida();
		
		//Ottava riga [08]
		codice=quadro+Util.formNum(3,primaRiga+8)+colonna+"00000001";
		// Row eight copies C013/1 and reports a mismatch with code 1017 instead of 1018.
		calcolato =L(quadroC+"013"+"001"+"00000001");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato)
	       	 DIA(16,"1017",codice,S(codice),calcolato);
	}
}
