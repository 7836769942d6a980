/*
 * Checks a municipality-merger field against fixed tables of merged municipality codes and the
 * codes they replaced. The constructors read the entered value once. liquidaComponente looks the
 * declared code up in the saldo table and, only when isComuneAcconto is set, then in the acconto
 * table. It raises diagnostic 1864 or 1865 through DIA when the value does not fit.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class FusioneComuni extends Liquidatore{

	/**
	 * Prefix for positional field names: the second constructor turns index 7 into "B7".
	 */
	public static final String recChar               = "B";

	private String campoFusione;
	private String valoreCodCat;
	private String valoreFusione;
	private boolean isComuneAcconto;
	private String cfPercipiente;

	
	public interface ComuneFusione {
		public String getCodice();
		public String[] getCodiciOrigine();
	}

	/**
	 * Each constant pairs the resulting code with the codes accepted as its origin. Some lists
	 * include the resulting code itself, as SERMIDE does with I632, so entering that same code
	 * also passes.
	 */
	public enum ComuneFusioneSaldo  implements ComuneFusione {
		MONTESCUDO("M368",new String[]{"F476","F641"}),
		ABETONE("M376",new String[]{"A012","D235"}),
		ALTAVALLE("M383",new String[]{"H171","E444","G427"}),
		COLLIMETAURO("M380",new String[]{"F555","H721","I670"}),
		SANMARCELLO("M377",new String[]{"H980","G715"}),
		VALFORNACE("M382",new String[]{"G637","D609"}),
		SERMIDE("I632",new String[]{"I632","D529"}),
		CASSANO("M388",new String[]{"C005","D941"}),
		CENTROVALLE("M394",new String[]{"B942","C299","H830"}),
		BORGOMANTOVANO("M396",new String[]{"G633","H248","F804"}),
		BORGOVENETO("M402",new String[]{"H705","I226","F091"}),
		BORGOCARBONARA("M406",new String[]{"B013","B739"}),
		BARBERINO("M408",new String[]{"A633","L067"}),
		RIVADELPO("M410",new String[]{"A806","H360"}),
		SORBOLO("M411",new String[]{"F174","I845"}),
		SOLBIATE("M412",new String[]{"B359","I792"}),
		SASSOCORVARO("M413",new String[]{"A493","I459"}),
		VALDILANA("M417",new String[]{"L606","L436","M304","I835"}),
		TORREDEPIC("L258",new String[]{"B320","L258"}),
		SANGIORGIO("H883",new String[]{"A866","H883"}),
		SALUZZO("H727",new String[]{"H727","C140"});

		private final String codice ;
		private final String[] codiciOrigine ;

		public String getCodice() {
			return this.codice;
		}

		public String[] getCodiciOrigine() {
			return this.codiciOrigine;
		}

		private ComuneFusioneSaldo(String codice, String[] codiciOrigine) {
			this.codice = codice;
			this.codiciOrigine = codiciOrigine;
		}

	}
	
	public enum ComuneFusioneAcconto implements ComuneFusione {
		VALBELLUNA("M421",new String[]{"C562","F094","L422"}),
		VALBRENTA("M423",new String[]{"B547","C734","I047","L650"}),
		LUECUCCARO("M420",new String[]{"E712","D194"}),
		COLCERESA("M426",new String[]{"F019","F306"}),
		LUSIANACONCO("M427",new String[]{"C949","E762"}),
		PRESICCE("M428",new String[]{"H047","A042"});


		private final String codice ;
		private final String[] codiciOrigine ;

		@Override
		public String getCodice() {
			return this.codice;
		}

		@Override
		public String[] getCodiciOrigine() {
			return this.codiciOrigine;
		}

		private ComuneFusioneAcconto(String codice, String[] codiciOrigine) {
			this.codice = codice;
			this.codiciOrigine = codiciOrigine;
		}

	}

	
	/**
	 * Returns the first entry whose resulting code equals valoreCodCat, or null when none does.
	 * valoreCodCat must not be null, because equals is called on it.
	 */
	private ComuneFusione getComuneFusione(String valoreCodCat, ComuneFusione[] values) {
		for(ComuneFusione c : values) {
			if(valoreCodCat.equals(c.getCodice())){
				return c;
			}
		}
		return null;
	}

	/**
	 * campoFusione is used both to read the value and as the field named in diagnostics, and
	 * cfPercipiente is passed along to each diagnostic.
	 */
	public FusioneComuni(Trace d, ContenutoDocumento doc, String campoFusione, String valoreCodCat, boolean isComuneAcconto, String cfPercipiente){		
		super(d,doc);
		this.campoFusione=campoFusione;
		this.valoreFusione=S(campoFusione);
		this.valoreCodCat=valoreCodCat;
		this.isComuneAcconto=isComuneAcconto;
		this.cfPercipiente=cfPercipiente;
	}

	/**
	 * Positional variant: the value is read by name, the field code for diagnostics comes from
	 * restituisciCodiceCampo, and cfPercipiente is left empty.
	 */
	public FusioneComuni(Trace d, ContenutoDocumento doc, int indiceFusione, String valoreCodCat, boolean isComuneAcconto){		
		super(d,doc);
		String campoPosizionale=recChar+indiceFusione;
		this.campoFusione=restituisciCodiceCampo(campoPosizionale);
		this.valoreFusione=S(campoPosizionale);
		this.valoreCodCat=valoreCodCat;
		this.isComuneAcconto=isComuneAcconto;
		this.cfPercipiente="";
	}

	@Override
	protected void liquidaComponente(){
		ComuneFusione comuneFusione=getComuneFusione(valoreCodCat,ComuneFusioneSaldo.values());
		// The acconto table is only a fallback, so a saldo match always takes precedence.
		if (isComuneAcconto && (comuneFusione==null)) {
			comuneFusione=getComuneFusione(valoreCodCat,ComuneFusioneAcconto.values());
		}
		// When the code is in neither table, a merger value is an error only if one was entered;
		// an empty value passes.
		if (comuneFusione==null) {
			if (!Util.isNonValorizzato(valoreFusione)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1864",campoFusione,"","","",cfPercipiente);				
			}
		}else {
			// When the code is found, the entered value must be one of its origin codes. No listed
			// origin is empty, so a blank value here also triggers 1865. For example, M376 accepts
			// only A012 or D235.
			boolean isCodiceOrigine=false;
			String[] codiciOrigine=comuneFusione.getCodiciOrigine();
			for (String origine : codiciOrigine) {
				if(origine.equals(valoreFusione)) {
					isCodiceOrigine=true;
					break;
				}
				
			}
			if (!isCodiceOrigine) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1865",campoFusione,valoreFusione,"","",cfPercipiente);			
			}
		}
	}
}
