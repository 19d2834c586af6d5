/*
 * Exposes the Country entity over HTTP under /Country as a request-scoped REST controller: Spring
 * builds a fresh instance for each request and reaches it through a class-based proxy. Each
 * endpoint makes one call to the shared CountryRepository, then fills a ResponseBean with success,
 * message and usually data entries and wraps it in a ResponseEntity with the chosen status. Only a
 * TransactionException raised inside a try block is turned into a SpartanTransactionException
 * carrying the original cause; findAll and search have no such block, so whatever they raise
 * propagates as thrown. The single-entity and list variants of save and update share a path and
 * method, and the isArray header tells them apart.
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

import garbelia.app.server.repository.CountryRepository;
import garbelia.app.shared.location.Country;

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
comments="Service for Country Master table Entity",
complexity=Complexity.LOW)
@RequestMapping("/Country")

public class CountryServiceImpl extends CountryService
{
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;
	
	/**
	 * The single repository that all endpoints delegate to; delete and findById pass it the key as
	 * a String.
	 */
	@Autowired
	private CountryRepository<Country> countryrepo;
	
	@Autowired
	private Sprinkler sprinkler;
	
		
	/**
	 * Because consumes is set, even this bodiless GET only matches requests whose Content-Type is
	 * application/json, and Spring answers others with 415. Whatever list the repository returns
	 * goes under data with success true, including an empty one.
	 */
	@Override
	@RequestMapping(value = {"/findAll"}, 
			  consumes = {"application/json"}, 
			  method = {RequestMethod.GET})
	 public HttpEntity<ResponseBean> findAll() throws  SpartanPersistenceException,Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
			
			List<Country> lstcountry = countryrepo.findAll();	
			responseBean.add("success", true);
			responseBean.add("message", "Successfully retrived ");
			responseBean.add("data", lstcountry);
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}			  

	
	/**
	 * Maps POST /Country for one entity. A request that also carries an isArray header goes to the
	 * list overload instead, since Spring prefers the mapping with the extra header condition.
	 */
	@Override	
	@RequestMapping(consumes = { "application/json" }, 
					method = { RequestMethod.POST }) 
	public HttpEntity<ResponseBean> save(  @RequestBody Country entity) throws  SpartanPersistenceException,Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
	    try {
	    	countryrepo.save(entity);
	        responseBean.add("success", true);
	        responseBean.add("message", "Successfully Created");
	        // The primary key is read only after save returns, so data holds the key as the entity
	        // carries it once the repository is done with it.
	        responseBean.add("data", entity._getPrimarykey().toString());
	        httpStatus = HttpStatus.CREATED;
	    } catch (TransactionException e) {
	        // Only the cause is kept, not the TransactionException itself; any other exception
	        // leaves the method unchanged.
	        throw new SpartanTransactionException("can not save", e.getCause());
	    } 
	    return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}	
	  
		/**
		 * Matches only when an isArray header is present, whatever its value, though that value
		 * must still convert to a boolean and is not used afterwards. No data entry is added, so
		 * callers get no keys back for the saved entities.
		 */
		@Override	
		@RequestMapping(consumes = { "application/json" },headers="isArray",method = { RequestMethod.POST }) 
		public HttpEntity<ResponseBean> save(@RequestBody List<Country> entity,@RequestHeader(value="isArray") boolean isArray) throws  SpartanPersistenceException,Exception {
			ResponseBean responseBean = new ResponseBean();
			HttpStatus httpStatus = HttpStatus.CREATED;
		
		try {
			countryrepo.save(entity);
			responseBean.add("success", true);
	        responseBean.add("message", "Successfully Created");
	        httpStatus = HttpStatus.CREATED;
	    } catch (TransactionException e) {
	        throw new SpartanTransactionException("can not save", e.getCause());
	    } 
	    return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}

	
	/**
	 * The path segment named cid binds to id and is passed to the repository unchanged.
	 */
	@Override	
	@RequestMapping(value = {"/{cid}"},consumes = { "application/json" }, method = { RequestMethod.DELETE }) 
	public HttpEntity<ResponseBean> delete(@PathVariable("cid")  String id) throws  SpartanPersistenceException,Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		
		try {
			countryrepo.delete(id);
			// A successful delete answers 204 with an empty ResponseBean, so the OK set above is
			// never sent; a failure leaves through the exception instead.
			httpStatus = HttpStatus.NO_CONTENT;
	    } catch (TransactionException e) {
	        throw new SpartanTransactionException("can not delete", e.getCause());
		} 
	    return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}

	/**
	 * Unlike save, the status stays 200 on success, and data again holds the entity's primary key
	 * as a string.
	 */
	@Override	
	@RequestMapping(consumes = { "application/json" }, method = { RequestMethod.PUT }) 
	public HttpEntity<ResponseBean> update( @RequestBody Country entity) throws  SpartanPersistenceException,Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		
		try {		
			countryrepo.update(entity);
	         responseBean.add("success", true);
	         responseBean.add("message", "Successfully updated ");
	         responseBean.add("data", entity._getPrimarykey().toString());
	    } catch (TransactionException e) {
	        throw new SpartanTransactionException("can not update", e.getCause());
	    } 
	    return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}

	/**
	 * Same header rule as the list save: without isArray, a JSON array body reaches the
	 * single-entity update instead.
	 */
	@Override
	@RequestMapping(consumes = { "application/json" }, headers="isArray", method = { RequestMethod.PUT }) 
	public HttpEntity<ResponseBean> update(@RequestBody List<Country> entity,@RequestHeader(value="isArray") boolean isArray) throws  SpartanPersistenceException,Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		
	    try {
	    	countryrepo.update(entity);
	        responseBean.add("success", true);
	        responseBean.add("message", "Successfully updated entities");
	        httpStatus = HttpStatus.OK;
	    } catch (TransactionException e) {
	      throw new SpartanTransactionException("can not update", e.getCause());
	    } 
	    return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	
	
	/**
	 * The body's field names and values go to the repository together with the finder name
	 * Country.DefaultFinders and the type map from getFieldMetaData. The rows that come back are
	 * returned as plain objects under data.
	 */
	@Override
	@RequestMapping(value = {"/search"},consumes = { "application/json" }, method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> search(
		 @RequestBody Map<String, Object> fieldData)
		 throws  SpartanPersistenceException,Exception {
		
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
	    List<Object> lstcountry = countryrepo.search("Country.DefaultFinders",fieldData,getFieldMetaData());
	    responseBean.add("success", true);
	    responseBean.add("message", "Successfully retrived ");
	    responseBean.add("data", lstcountry);   
	   
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}	
	
	/**
	 * Builds a new map on each call, declaring countryCode1 and countryName as String, so changes
	 * made to one search's map never reach another.
	 */
	private Map<String, String> getFieldMetaData() {
	    Map<String, String> fieldMetaData = new HashMap<String, String>();
	    fieldMetaData.put("countryCode1", "String");
		fieldMetaData.put("countryName", "String");
	    return fieldMetaData;
	}	
	  
	/**
	 * No consumes condition here, so any Content-Type is accepted as long as the body binds to
	 * FindByBean.
	 */
	@Override
	@RequestMapping(value = {"/findById"}, method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> findById(@RequestBody FindByBean findByBean) throws  SpartanPersistenceException,Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			// The find key is cast to String. A key of another type throws ClassCastException,
			// which the catch below does not match, so it propagates unwrapped.
			Country country = countryrepo.findById(( String) findByBean.getFindKey());	
			responseBean.add("success", true);
			responseBean.add("message", "Successfully retrived ");
			responseBean.add("data", country);
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not find ID", e.getCause());
		} 
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
}
