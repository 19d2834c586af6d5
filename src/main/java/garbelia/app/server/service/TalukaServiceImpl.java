/*
 * Exposes Taluka records over HTTP under /Taluka. Each handler builds a fresh ResponseBean, makes
 * one call on the injected TalukaRepository, fills the success, message and data entries, and
 * wraps the bean in a ResponseEntity with a status. Spring creates a new instance for each HTTP
 * request behind a class-based proxy, so the injected fields are the only state an instance holds.
 * POST and PUT each have a single-entity variant and a list variant, and the presence of an
 * isArray header decides which one runs. In the write and find handlers, a TransactionException is
 * rethrown as SpartanTransactionException carrying that exception's cause, while findAll and
 * search let every exception pass unchanged.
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

import garbelia.app.server.repository.TalukaRepository;
import garbelia.app.shared.location.Taluka;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.TransactionException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Service implementation class for {@link Taluka}.
 */
@RestController
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "john.doe", updatedBy = "", versionNumber = "1", comments = "Service for Taluka Master table Entity", complexity = Complexity.LOW)
@RequestMapping("/Taluka")
public class TalukaServiceImpl extends TalukaService {

    @Autowired
    private RuntimeLogInfoHelper runtimeLogInfoHelper;

    /**
     * Every handler delegates its read or write to this repository; this class only shapes the
     * HTTP response around the result.
     */
    @Autowired
    private TalukaRepository<Taluka> talukarepo;

    @Autowired
    private Sprinkler sprinkler;

    /**
     * Serves GET /Taluka/findAll. Because consumes is set to JSON, Spring matches only requests
     * whose Content-Type is application/json, even though no body is read.
     */
    @Override
    @RequestMapping(value = "/findAll", consumes = MediaType.APPLICATION_JSON_VALUE, method = RequestMethod.GET)
    public HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        List<Taluka> lsttaluka = talukarepo.findAll();
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lsttaluka);
        // No status change happens in this method, so a successful call always answers 200 with
        // the full list under data.
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Handles POST /Taluka when no isArray header is sent; Spring binds the JSON body to a single
     * Taluka.
     */
    @Override
    @RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, method = RequestMethod.POST)
    public HttpEntity<ResponseBean> save(@RequestBody Taluka entity) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.CREATED;
        try {
            talukarepo.save(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully Created");
            // The primary key is read only after save returns, so data carries whatever key the
            // entity holds at that point. A null key would raise NullPointerException here, and it
            // is not caught.
            responseBean.add("data", entity._getPrimarykey().toString());
            httpStatus = HttpStatus.CREATED;
        } catch (TransactionException e) {
            // Only e.getCause() is passed on, so the TransactionException itself is not part of
            // the new exception's chain; when it has no cause, the new exception has none either.
            throw new SpartanTransactionException("can not save", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Spring selects this mapping over the single-entity save whenever an isArray header is
     * present, whatever its value, and the body must then be a JSON array. The response has no
     * data entry because there is no single key to report.
     */
    @Override
    @RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, headers = "isArray", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> save(@RequestBody List<Taluka> entity, @RequestHeader("isArray") boolean isArray)
            throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.CREATED;
        try {
            talukarepo.save(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully Created");

            httpStatus = HttpStatus.CREATED;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not save", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Handles DELETE /Taluka/{cid}; the path segment is handed to the repository unchanged as the
     * string id.
     */
    @Override
    @RequestMapping(value = "/{cid}", consumes = MediaType.APPLICATION_JSON_VALUE, method = RequestMethod.DELETE)
    public HttpEntity<ResponseBean> delete(@PathVariable("cid") String id) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            talukarepo.delete(id);
            // Reaching the return means the delete finished without throwing, so a completed call
            // always answers 204 NO_CONTENT with an empty ResponseBean. The OK set above is never
            // sent.
            httpStatus = HttpStatus.NO_CONTENT;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not delete", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Handles PUT /Taluka without an isArray header. It answers 200 and puts the updated entity's
     * primary key, as a string, under data.
     */
    @Override
    @RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, method = RequestMethod.PUT)
    public HttpEntity<ResponseBean> update(@RequestBody Taluka entity) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            talukarepo.update(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully updated ");
            responseBean.add("data", entity._getPrimarykey().toString());
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not update", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Chosen over the single-entity update whenever an isArray header is present. The body is a
     * JSON array, and the reply holds only success and message.
     */
    @Override
    @RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, headers = "isArray", method = RequestMethod.PUT)
    public HttpEntity<ResponseBean> update(@RequestBody List<Taluka> entity, @RequestHeader("isArray") boolean isArray)
            throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            talukarepo.update(entity);
            responseBean.add("success", true);
            responseBean.add("message", "Successfully updated entities");

            httpStatus = HttpStatus.OK;
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not update", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Handles POST /Taluka/search. The JSON body becomes a map of field name to value, which goes
     * to the repository together with the finder name and the field type map, and the matches come
     * back as a list of Object.
     */
    @Override
    @RequestMapping(value = "/search", consumes = MediaType.APPLICATION_JSON_VALUE, method = RequestMethod.POST)
    public HttpEntity<ResponseBean> search(@RequestBody Map<String, Object> fieldData) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        // There is no try block, so any exception from the search, including a
        // TransactionException, reaches the caller unwrapped.
        List<Object> lsttaluka = talukarepo.search("Taluka.DefaultFinders", fieldData, getFieldMetaData());
        responseBean.add("success", true);
        responseBean.add("message", "Successfully retrived ");
        responseBean.add("data", lsttaluka);

        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Builds a new map on each call that pairs each searchable Taluka field with its type name.
     * All six entries here are "String", for example talukaName to "String" for a body such as
     * {"talukaName": "X"}.
     */
    private Map<String, String> getFieldMetaData() {
        Map<String, String> fieldMetaData = new HashMap<>();

        fieldMetaData.put("countryId", "String");

        fieldMetaData.put("districtId", "String");

        fieldMetaData.put("regionId", "String");

        fieldMetaData.put("stateId", "String");

        fieldMetaData.put("talukaCode", "String");

        fieldMetaData.put("talukaName", "String");

        return fieldMetaData;
    }

    /**
     * Handles POST /Taluka/findByCountryId. Unlike the handlers above, it sets no consumes
     * condition, so any Content-Type that Spring can convert into a FindByBean is accepted.
     */
    @Override
    @RequestMapping(value = "/findByCountryId", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findByCountryId(@RequestBody FindByBean findByBean) throws SpartanPersistenceException,
            Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            // The find key is cast to String, so a body whose key deserialises to another type
            // raises ClassCastException, which the catch below does not handle.
            List<Taluka> lsttaluka = talukarepo.findByCountryId((String) findByBean.getFindKey());
            responseBean.add("success", true);
            responseBean.add("message", "Successfully retrived ");
            responseBean.add("data", lsttaluka);
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Same flow as findByCountryId, with the String-cast find key passed to the repository's state
     * lookup.
     */
    @Override
    @RequestMapping(value = "/findByStateId", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findByStateId(@RequestBody FindByBean findByBean) throws SpartanPersistenceException,
            Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            List<Taluka> lsttaluka = talukarepo.findByStateId((String) findByBean.getFindKey());
            responseBean.add("success", true);
            responseBean.add("message", "Successfully retrived ");
            responseBean.add("data", lsttaluka);
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Same flow as findByCountryId, with the find key sent to the repository's region lookup.
     */
    @Override
    @RequestMapping(value = "/findByRegionId", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findByRegionId(@RequestBody FindByBean findByBean) throws SpartanPersistenceException,
            Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            List<Taluka> lsttaluka = talukarepo.findByRegionId((String) findByBean.getFindKey());
            responseBean.add("success", true);
            responseBean.add("message", "Successfully retrived ");
            responseBean.add("data", lsttaluka);
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Same flow as findByCountryId, with the find key sent to the repository's district lookup.
     */
    @Override
    @RequestMapping(value = "/findByDistrictId", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findByDistrictId(@RequestBody FindByBean findByBean) throws SpartanPersistenceException,
            Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            List<Taluka> lsttaluka = talukarepo.findByDistrictId((String) findByBean.getFindKey());
            responseBean.add("success", true);
            responseBean.add("message", "Successfully retrived ");
            responseBean.add("data", lsttaluka);
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

    /**
     * Returns a single Taluka rather than a list under data, and it applies the same String cast
     * and TransactionException wrapping as the other find handlers.
     */
    @Override
    @RequestMapping(value = "/findById", method = RequestMethod.POST)
    public HttpEntity<ResponseBean> findById(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
        ResponseBean responseBean = new ResponseBean();
        HttpStatus httpStatus = HttpStatus.OK;
        try {
            Taluka taluka = talukarepo.findById((String) findByBean.getFindKey());
            responseBean.add("success", true);
            responseBean.add("message", "Successfully retrived ");
            responseBean.add("data", taluka);
        } catch (TransactionException e) {
            throw new SpartanTransactionException("can not find ID", e.getCause());
        }
        return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
    }

}
