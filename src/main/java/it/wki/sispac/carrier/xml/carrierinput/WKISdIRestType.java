package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Classe Java per WKISdIRestType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WKISdIRestType", propOrder = { "license", "action",
		"range", "validation", "eula", "index", "companies", "bills",
		"pjResult" })
public class WKISdIRestType {

	// required is enforced only when the marshaller or unmarshaller validates against a schema; a
	// plain setter call accepts null.
	@XmlElement(required = true)
	protected String license;
	// The defaultValue only applies when JAXB reads an empty action element; an object built in
	// code or an absent element still leaves action null.
	@XmlElement(required = true, defaultValue = "VALIDATE")
	protected String action;
	protected WKISdIRestType.Range range;
	protected WKISdIRestType.Validation validation;
	protected WKISdIRestType.Eula eula;
	// Boxed Long so that an absent index element stays null instead of reading as zero.
	protected Long index;
	protected WKISdIRestType.Companies companies;
	// Although required, bills stays null until set or read from XML, so callers must check it
	// before calling getBill.
	@XmlElement(required = true)
	protected WKISdIRestType.Bills bills;
	// The Java name differs from the XML name; keep this explicit name or the element binds as
	// pjResult.
	@XmlElement(name = "pj-result")
	protected String pjResult;
	// Environment and timeout are attributes of the root element, not child elements, so they are
	// not listed in propOrder.
	@XmlAttribute(name = "environment")
	protected String environment;
	// A missing timeout attribute leaves this null, with no default applied here; callers unboxing
	// it must handle null.
	@XmlAttribute(name = "timeout")
	protected Integer timeout;

	/**
	 * Recupera il valore della proprietà license.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLicense() {
		return license;
	}

	/**
	 * Imposta il valore della proprietà license.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLicense(String value) {
		this.license = value;
	}

	/**
	 * Recupera il valore della proprietà action.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAction() {
		return action;
	}

	/**
	 * Imposta il valore della proprietà action.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAction(String value) {
		this.action = value;
	}

	/**
	 * Recupera il valore della proprietà range.
	 * 
	 * @return possible object is {@link WKISdIRestType.Range }
	 * 
	 */
	public WKISdIRestType.Range getRange() {
		return range;
	}

	/**
	 * Imposta il valore della proprietà range.
	 * 
	 * @param value
	 *            allowed object is {@link WKISdIRestType.Range }
	 * 
	 */
	public void setRange(WKISdIRestType.Range value) {
		this.range = value;
	}

	/**
	 * Recupera il valore della proprietà validation.
	 * 
	 * @return possible object is {@link WKISdIRestType.Validation }
	 * 
	 */
	public WKISdIRestType.Validation getValidation() {
		return validation;
	}

	/**
	 * Imposta il valore della proprietà validation.
	 * 
	 * @param value
	 *            allowed object is {@link WKISdIRestType.Validation }
	 * 
	 */
	public void setValidation(WKISdIRestType.Validation value) {
		this.validation = value;
	}

	/**
	 * Recupera il valore della proprietà eula.
	 * 
	 * @return possible object is {@link WKISdIRestType.Eula }
	 * 
	 */
	public WKISdIRestType.Eula getEula() {
		return eula;
	}

	/**
	 * Imposta il valore della proprietà eula.
	 * 
	 * @param value
	 *            allowed object is {@link WKISdIRestType.Eula }
	 * 
	 */
	public void setEula(WKISdIRestType.Eula value) {
		this.eula = value;
	}

	/**
	 * Recupera il valore della proprietà index.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getIndex() {
		return index;
	}

	/**
	 * Imposta il valore della proprietà index.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setIndex(Long value) {
		this.index = value;
	}

	/**
	 * Recupera il valore della proprietà companies.
	 * 
	 * @return possible object is {@link WKISdIRestType.Companies }
	 * 
	 */
	public WKISdIRestType.Companies getCompanies() {
		return companies;
	}

	/**
	 * Imposta il valore della proprietà companies.
	 * 
	 * @param value
	 *            allowed object is {@link WKISdIRestType.Companies }
	 * 
	 */
	public void setCompanies(WKISdIRestType.Companies value) {
		this.companies = value;
	}

	/**
	 * Recupera il valore della proprietà bills.
	 * 
	 * @return possible object is {@link WKISdIRestType.Bills }
	 * 
	 */
	public WKISdIRestType.Bills getBills() {
		return bills;
	}

	/**
	 * Imposta il valore della proprietà bills.
	 * 
	 * @param value
	 *            allowed object is {@link WKISdIRestType.Bills }
	 * 
	 */
	public void setBills(WKISdIRestType.Bills value) {
		this.bills = value;
	}

	/**
	 * Recupera il valore della proprietà pjResult.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPjResult() {
		return pjResult;
	}

	/**
	 * Imposta il valore della proprietà pjResult.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPjResult(String value) {
		this.pjResult = value;
	}

	/**
	 * Recupera il valore della proprietà environment.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEnvironment() {
		// A missing environment attribute reads as "PROD", so callers never see null here; setting
		// null restores that default rather than clearing the value.
		if (environment == null) {
			return "PROD";
		} else {
			return environment;
		}
	}

	/**
	 * Imposta il valore della proprietà environment.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEnvironment(String value) {
		this.environment = value;
	}

	/**
	 * Recupera il valore della proprietà timeout.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getTimeout() {
		return timeout;
	}

	/**
	 * Imposta il valore della proprietà timeout.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setTimeout(Integer value) {
		this.timeout = value;
	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "bill" })
	public static class Bills {

		@XmlElement(required = true)
		protected List<Bill> bill;
		// Attribute names use hyphens in XML; renaming the field without keeping these names
		// changes the wire format.
		@XmlAttribute(name = "random-filename")
		protected Boolean randomFilename;
		@XmlAttribute(name = "discard-empty")
		protected Boolean discardEmpty;

		/**
		 * Gets the value of the bill property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the bill property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getBill().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Bill }
		 * 
		 * 
		 */
		public List<Bill> getBill() {
			// The list is created lazily on first access and the same instance is kept afterwards,
			// so getBill never returns null even when no bill element was read.
			if (bill == null) {
				bill = new ArrayList<Bill>();
			}
			return this.bill;
		}

		/**
		 * Recupera il valore della proprietà randomFilename.
		 * 
		 */
		public boolean isRandomFilename() {
			// An absent random-filename attribute counts as false, so unboxing never throws; set
			// null to fall back to that default.
			if (randomFilename == null) {
				return false;
			} else {
				return randomFilename;
			}
		}

		/**
		 * Imposta il valore della proprietà randomFilename.
		 * 
		 */
		public void setRandomFilename(Boolean value) {
			this.randomFilename = value;
		}

		/**
		 * Recupera il valore della proprietà discardEmpty.
		 * 
		 */
		public boolean isDiscardEmpty() {
			// An absent discard-empty attribute counts as false, the same way as randomFilename;
			// the getter returns a primitive, so null never reaches callers.
			if (discardEmpty == null) {
				return false;
			} else {
				return discardEmpty;
			}
		}

		/**
		 * Imposta il valore della proprietà discardEmpty.
		 * 
		 */
		public void setDiscardEmpty(Boolean value) {
			this.discardEmpty = value;
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "idBpoint", "idHubsdi", "file", "receiptsPath" })
		public static class Bill {

			@XmlElement(name = "id-bpoint")
			protected WKISdIRestType.Bills.Bill.IdBpoint idBpoint;
			@XmlElement(name = "id-hubsdi")
			protected String idHubsdi;
			protected String file;
			@XmlElement(name = "receipts-path")
			protected String receiptsPath;

			public WKISdIRestType.Bills.Bill.IdBpoint getIdBpoint() {
				return idBpoint;
			}

			public void setIdBpoint(WKISdIRestType.Bills.Bill.IdBpoint value) {
				this.idBpoint = value;
			}

			public String getIdHubsdi() {
				return idHubsdi;
			}

			public void setIdHubsdi(String value) {
				this.idHubsdi = value;
			}

			public String getFile() {
				return file;
			}

			public void setFile(String value) {
				this.file = value;
			}

			public String getReceiptsPath() {
				return receiptsPath;
			}

			public void setReceiptsPath(String value) {
				this.receiptsPath = value;
			}

			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "value" })
			public static class IdBpoint {

				@XmlValue
				protected String value;
				@XmlAttribute(name = "force")
				protected Boolean force;

				public String getValue() {
					return value;
				}

				public void setValue(String value) {
					this.value = value;
				}

				public boolean isForce() {
					return force != null && force;
				}

				public void setForce(Boolean value) {
					this.force = value;
				}
			}
		}

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "fromDate", "toDate", "fromIndex",
			"toIndex" })
	public static class Range {

		// From and to dates are kept as raw strings, so no date parsing or ordering check happens
		// in this class.
		@XmlElement(name = "from-date")
		protected String fromDate;
		@XmlElement(name = "to-date")
		protected String toDate;
		// Boxed Longs let an absent bound stay null, distinct from an explicit zero; nothing here
		// checks that fromIndex is not above toIndex.
		@XmlElement(name = "from-index")
		protected Long fromIndex;
		@XmlElement(name = "to-index")
		protected Long toIndex;

		/**
		 * Recupera il valore della proprietà fromDate.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getFromDate() {
			return fromDate;
		}

		/**
		 * Imposta il valore della proprietà fromDate.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setFromDate(String value) {
			this.fromDate = value;
		}

		/**
		 * Recupera il valore della proprietà toDate.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getToDate() {
			return toDate;
		}

		/**
		 * Imposta il valore della proprietà toDate.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setToDate(String value) {
			this.toDate = value;
		}

		/**
		 * Recupera il valore della proprietà fromIndex.
		 * 
		 * @return possible object is {@link Long }
		 * 
		 */
		public Long getFromIndex() {
			return fromIndex;
		}

		/**
		 * Imposta il valore della proprietà fromIndex.
		 * 
		 * @param value
		 *            allowed object is {@link Long }
		 * 
		 */
		public void setFromIndex(Long value) {
			this.fromIndex = value;
		}

		/**
		 * Recupera il valore della proprietà toIndex.
		 * 
		 * @return possible object is {@link Long }
		 * 
		 */
		public Long getToIndex() {
			return toIndex;
		}

		/**
		 * Imposta il valore della proprietà toIndex.
		 * 
		 * @param value
		 *            allowed object is {@link Long }
		 * 
		 */
		public void setToIndex(Long value) {
			this.toIndex = value;
		}

	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "code", "cvv2", "piva", "targetCode", "htmlResultfile" })
	public static class Validation {

		protected String code;
		protected String cvv2;
		protected String piva;
		@XmlElement(name = "target-code")
		protected String targetCode;
		@XmlElement(name = "html-resultfile")
		protected String htmlResultfile;

		public String getCode() {
			return code;
		}

		public void setCode(String value) {
			this.code = value;
		}

		public String getCvv2() {
			return cvv2;
		}

		public void setCvv2(String value) {
			this.cvv2 = value;
		}

		public String getPiva() {
			return piva;
		}

		public void setPiva(String value) {
			this.piva = value;
		}

		public String getTargetCode() {
			return targetCode;
		}

		public void setTargetCode(String value) {
			this.targetCode = value;
		}

		public String getHtmlResultfile() {
			return htmlResultfile;
		}

		public void setHtmlResultfile(String value) {
			this.htmlResultfile = value;
		}
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "nome", "cognome", "codicefiscale", "partitaiva", "domicilio", "email", "listamanleva", "pathfileEsitoeula" })
	public static class Eula {

		protected String nome;
		protected String cognome;
		protected String codicefiscale;
		protected String partitaiva;
		protected String domicilio;
		protected String email;
		protected Listamanleva listamanleva;
		@XmlElement(name = "pathfile-esitoeula")
		protected String pathfileEsitoeula;

		public String getNome() {
			return nome;
		}

		public void setNome(String value) {
			this.nome = value;
		}

		public String getCognome() {
			return cognome;
		}

		public void setCognome(String value) {
			this.cognome = value;
		}

		public String getCodicefiscale() {
			return codicefiscale;
		}

		public void setCodicefiscale(String value) {
			this.codicefiscale = value;
		}

		public String getPartitaiva() {
			return partitaiva;
		}

		public void setPartitaiva(String value) {
			this.partitaiva = value;
		}

		public String getDomicilio() {
			return domicilio;
		}

		public void setDomicilio(String value) {
			this.domicilio = value;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String value) {
			this.email = value;
		}

		public Listamanleva getListamanleva() {
			return listamanleva;
		}

		public void setListamanleva(Listamanleva value) {
			this.listamanleva = value;
		}

		public String getPathfileEsitoeula() {
			return pathfileEsitoeula;
		}

		public void setPathfileEsitoeula(String value) {
			this.pathfileEsitoeula = value;
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "manleva" })
		public static class Listamanleva {

			@XmlElement(required = true)
			protected List<Manleva> manleva;

			public List<Manleva> getManleva() {
				if (manleva == null) {
					manleva = new ArrayList<Manleva>();
				}
				return this.manleva;
			}

			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "partitaivamanlevata", "ragionesocialemanlevata" })
			public static class Manleva {

				protected String partitaivamanlevata;
				protected String ragionesocialemanlevata;

				public String getPartitaivamanlevata() {
					return partitaivamanlevata;
				}

				public void setPartitaivamanlevata(String value) {
					this.partitaivamanlevata = value;
				}

				public String getRagionesocialemanlevata() {
					return ragionesocialemanlevata;
				}

				public void setRagionesocialemanlevata(String value) {
					this.ragionesocialemanlevata = value;
				}
			}
		}
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "company" })
	public static class Companies {

		@XmlElement(required = true)
		protected List<Company> company;

		public List<Company> getCompany() {
			if (company == null) {
				company = new ArrayList<Company>();
			}
			return this.company;
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "piva", "targetCode" })
		public static class Company {

			protected String piva;
			@XmlElement(name = "target-code")
			protected String targetCode;

			public String getPiva() {
				return piva;
			}

			public void setPiva(String value) {
				this.piva = value;
			}

			public String getTargetCode() {
				return targetCode;
			}

			public void setTargetCode(String value) {
				this.targetCode = value;
			}
		}
	}

}
