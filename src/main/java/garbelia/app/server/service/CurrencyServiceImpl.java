/*
 * Serves the Currency entity under /Currency, with one request-scoped controller instance per HTTP
 * request reached through a class-based proxy. Each endpoint makes a single call to
 * CurrencyRepository and reports the outcome in a ResponseBean wrapped in a ResponseEntity.
 * Besides the create, update, delete, list and search endpoints, it offers two lookups by key:
 * findById returns one currency, and findByCountryId returns the list the repository gives for a
 * country id. Inside the try blocks a TransactionException becomes a SpartanTransactionException
 * built from its cause; other exceptions, and anything raised by findAll and search, pass through
 * untouched. The list variants of save and update are selected by an isArray request header.
 */
package garbelia.app.server.service;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.exception.repository.SpartanTransactionException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.spartan.sprinkler.core.Sprinkler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import garbelia.app.server.repository.CurrencyRepository;
import garbelia.app.shared.location.Currency;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.TransactionException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Scope(value="request", proxyMode=ScopedProxyMode.TARGET_CLASS)

@SourceCodeAuthorClass( createdBy="john.doe",
updatedBy="",
versionNumber="1",
comments="Service for Currency Master table Entity",
complexity=Complexity.LOW)
@RequestMapping("/Currency")

public class CurrencyServiceImpl extends CurrencyService
{
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;


	@Autowired
	private Sprinkler sprinkler;


	/**
	 * The repository that every endpoint calls exactly once; where a key is handed over, it is a
	 * String.
	 */
	@Autowired
	private CurrencyRepository<Currency> currencyrepo;

	/**
	 * The consumes condition applies even to this GET: a request without an application/json
	 * Content-Type does not match and gets 415. The returned list, empty or not, is placed under
	 * data with success true.
	 */
	@Override
	@RequestMapping(value = {"/findAll"}, consumes = { "application/json" },
		method = { RequestMethod.GET })
	 public HttpEntity<ResponseBean> findAll() throws  SpartanPersistenceException,Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
			List<Currency> lstcurrency = currencyrepo.findAll();
			responseBean.add("success", true);
			responseBean.add("message", "Successfully retrived ");
			responseBean.add("data", lstcurrency);

		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}


	/**
	 * Handles POST /Currency with a single object. It answers 201 Created with the new entity's
	 * primary key under data; a request with an isArray header is routed to the list overload
	 * below.
	 */
	@Override
	@RequestMapping(consumes = { "application/json" },
					method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> save(  @RequestBody Currency entity) throws  SpartanPersistenceException,Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
	    try {
	    	currencyrepo.save(entity);
	        responseBean.add("success", true);
	        responseBean.add("message", "Successfully Created");
	        // The key is taken after save returns, so it reflects the entity as the repository
	        // left it.
	        responseBean.add("data", entity._getPrimarykey().toString());
	        httpStatus = HttpStatus.CREATED;
	    } catch (TransactionException e) {
	        // The wrapper is built from the cause, so the TransactionException itself is not in
	        // the resulting chain.
	        throw new SpartanTransactionException("can not save", e.getCause());
	    }
	    return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}

		/**
		 * Chosen whenever the isArray header exists, regardless of whether it says true or false.
		 * The boolean is bound but not read, and the response carries no data entry, so callers
		 * receive no keys for the saved currencies.
		 */
		@Override
		@RequestMapping(consumes = { "application/json" },headers="isArray",method = { RequestMethod.POST })
		public HttpEntity<ResponseBean> save(@RequestBody List<Currency> entity,@RequestHeader(value="isArray") boolean isArray) throws  SpartanPersistenceException,Exception {
			ResponseBean responseBean = new ResponseBean();
			HttpStatus httpStatus = HttpStatus.CREATED;

		try {
			currencyrepo.save(entity);
			responseBean.add("success", true);
	        responseBean.add("message", "Successfully Created");
	        httpStatus = HttpStatus.CREATED;
	    } catch (TransactionException e) {
	        throw new SpartanTransactionException("can not save", e.getCause());
	    }
	    return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}


	/**
	 * Deletes by the cid path segment. On success the response is 204 with an empty bean, so the
	 * OK set first is only a starting value.
	 */
	@Override
	@RequestMapping(value = {"/{cid}"},consumes = { "application/json" }, method = { RequestMethod.DELETE })
	public HttpEntity<ResponseBean> delete(@PathVariable("cid") String id) throws  SpartanPersistenceException,Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;

		try {
			currencyrepo.delete(id);
			httpStatus = HttpStatus.NO_CONTENT;
	    } catch (TransactionException e) {
	        throw new SpartanTransactionException("can not delete", e.getCause());
		}
	    return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}


	/**
	 * PUT with a single object keeps 200 and echoes the primary key as a string under data, the
	 * same shape save returns but with a different status.
	 */
	@Override
	@RequestMapping(consumes = { "application/json" }, method = { RequestMethod.PUT })
	public HttpEntity<ResponseBean> update( @RequestBody Currency entity) throws  SpartanPersistenceException,Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;

		try {
			currencyrepo.update(entity);
			responseBean.add("success", true);
	        responseBean.add("message", "Successfully updated ");
	        responseBean.add("data", entity._getPrimarykey().toString());
	    } catch (TransactionException e) {
	        throw new SpartanTransactionException("can not update", e.getCause());
	    }
	    return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}


	/**
	 * Selected by the isArray header, as with the list save. The reply has success and message
	 * only, with no per-entity data.
	 */
	@Override
	@RequestMapping(consumes = { "application/json" }, headers="isArray", method = { RequestMethod.PUT })
	public HttpEntity<ResponseBean> update(@RequestBody List<Currency> entity,@RequestHeader(value="isArray") boolean isArray) throws  SpartanPersistenceException,Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;

	    try {
	    	currencyrepo.update(entity);
	        responseBean.add("success", true);
	        responseBean.add("message", "Successfully updated entities");
	        httpStatus = HttpStatus.OK;
	    } catch (TransactionException e) {
	      throw new SpartanTransactionException("can not update", e.getCause());
	    }
	    return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}



	/**
	 * Passes the request's field map, the finder name Currency.DefaultFinders and the field type
	 * map to the repository, and returns its rows untouched under data.
	 */
	@Override
	@RequestMapping(value = {"/search"},consumes = { "application/json" }, method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> search(
		 @RequestBody Map<String, Object> fieldData)
		 throws  SpartanPersistenceException,Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
	    List<Object> lstcurrency = currencyrepo.search("Currency.DefaultFinders",fieldData,getFieldMetaData());
	    responseBean.add("success", true);
	    responseBean.add("message", "Successfully retrived ");
	    responseBean.add("data", lstcurrency);

		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}

	/**
	 * A new map is built on every call, typing countryId and currencyId as String for the search
	 * call above.
	 */
	private Map<String, String> getFieldMetaData() {
	    Map<String, String> fieldMetaData = new HashMap<String, String>();
	    fieldMetaData.put("countryId", "String");
		fieldMetaData.put("currencyId", "String");
	    return fieldMetaData;
	}

	/**
	 * Has its own path and no consumes condition, so any Content-Type with a body that binds to
	 * FindByBean reaches it. The find key, cast to String, is sent to the repository's country-id
	 * lookup, and the whole resulting list is returned under data.
	 */
	@Override
	@RequestMapping(value = {"/findByCountryId"}, method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> findByCountryId(@RequestBody FindByBean findByBean) throws  SpartanPersistenceException,Exception { ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		// A non-String find key fails the cast with ClassCastException, which escapes without the
		// SpartanTransactionException wrapping.
		try {   List<Currency> lstcurrency = currencyrepo.findByCountryId((String) findByBean.getFindKey());
			responseBean.add("success", true);
			responseBean.add("message", "Successfully retrived ");
			responseBean.add("data", lstcurrency);
		} catch (TransactionException e) { throw new SpartanTransactionException("can not find ID", e.getCause());
		} return new ResponseEntity<ResponseBean>(responseBean, httpStatus);

	}


	/**
	 * Same contract as findByCountryId but returns one Currency under data rather than a list; a
	 * TransactionException is reported as "can not find ID".
	 */
	@Override
	@RequestMapping(value = {"/findById"}, method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> findById(@RequestBody FindByBean findByBean) throws  SpartanPersistenceException,Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			// The cast to String works as in findByCountryId, so a key of any other type fails
			// before the repository is reached.
			Currency currency = currencyrepo.findById(( String) findByBean.getFindKey());
			responseBean.add("success", true);
			responseBean.add("message", "Successfully retrived ");
			responseBean.add("data", currency);
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not find ID", e.getCause());
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
}
