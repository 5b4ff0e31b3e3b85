package pl.velvenix.wfppit.main

import android.Manifest
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import java.io.File
import java.lang.reflect.Modifier
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend

/**
 * Every destination of the graph MainActivity's NavHost holds (main_navigation and each graph it
 * includes; login_navigation is LoginActivity's) opens once from MainActivity, for a user of its
 * country from stubs/data.json, with the arguments its <argument>s or its args class need (their
 * defaults, else a plain value of their type): its injected fields are set and its view models built.
 */
@RunWith(RobolectricTestRunner::class)
class AllDestinationsTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private var main: MainActivity? = null
    private val started = mutableListOf<Fragment>()

    @Before
    fun prepare() {
        prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pointSessionAt(backend)
    }

    @After
    fun stop() {
        close()
        app.appComponent.pit2DatabaseProvider.get().close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun everyDestinationOpensWithItsViewModel() {
        val users = JSONObject(File("../stubs/data.json").readText()).getJSONArray("users").let { list ->
            (0 until list.length()).map { list.getJSONObject(it) }
                .associateBy { it.getJSONObject("profile").getString("countryCode") }
        }
        val failures = mutableListOf<String>()
        runBlocking { signInAs("ana.lopez@example.org", "ana-pass") }
        val all = destinations(open().getNavController().graph)
        all.indices.groupBy { country(all[it]) }.forEach { (country, indices) ->
            val user = users.getValue(country)
            runBlocking { signInAs(user.getString("username"), user.getString("password")) }
            open()
            for (index in indices.filter { name(all[it]) !in leftOut }) {
                // An args class the screen reads that its graph does not name is read off the failure, once.
                var argsClasses = emptyList<Class<*>>()
                while (true) {
                    val failure = runCatching { check(index, argsClasses) }.exceptionOrNull() ?: break
                    open()
                    val cause = generateSequence(failure) { it.cause }.last()
                    val read = cause.stackTrace.firstOrNull { it.methodName == "fromBundle" }
                        ?.let { Class.forName(it.className.removeSuffix("\$Companion")) }
                    if (read != null && read !in argsClasses) { argsClasses = argsClasses + read; continue }
                    failures += "${name(all[index])} ($country): $cause " +
                        cause.stackTrace.firstOrNull { !it.className.matches(Regex("(android|androidx|java|jdk|kotlin|kotlinx|sun|org)\\..*")) }
                    break
                }
            }
        }
        assertTrue("${failures.size} destinations fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    /** Screens that open only with what an earlier screen of their flow holds, for the reason beside them. */
    private val leftOut = setOf(
        "etFoodDistributionEditScreen", // ET food: its transaction comes from the flow's earlier screen
    )

    private fun name(destination: NavDestination) = app.resources.getResourceEntryName(destination.id)

    private val NavDestination.className: String
        get() = (this as? androidx.navigation.fragment.FragmentNavigator.Destination)?.className
            ?: (this as androidx.navigation.fragment.DialogFragmentNavigator.Destination).className

    private fun destinations(graph: NavGraph): List<NavDestination> =
        graph.flatMap { if (it is NavGraph) destinations(it) else listOf(it) }

    /**
     * The country whose screens these are (ui.countries.<cc>, or else of the screens beside), else Guatemala's ana:
     * also for mr and bi, no country the app knows (a user of theirs is signed out as not supported).
     */
    private fun country(destination: NavDestination): String = code(destination)
        ?: destination.parent!!.firstNotNullOfOrNull { if (it is NavGraph) null else code(it) } ?: "gt"

    private fun code(destination: NavDestination): String? =
        Regex("\\.ui\\.countries\\.(\\w+)\\.").find(destination.className)?.groupValues?.get(1)
            ?.let { mapOf("template" to "te", "peru" to "pe")[it] ?: it.takeIf { code -> Country.entries.any { it.code == code } } }

    /** A fresh MainActivity, on the home screen of the user signed in. */
    private fun open(): MainActivity {
        close()
        started.clear()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            main = it
            it.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { started += f }
            }, true)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun close() {
        main?.let { runCatching { it.finish(); shadowOf(Looper.getMainLooper()).idle() } }
        main = null
    }

    /** Opens the destination through the graphs that hold it (each starting at the next), then goes home. */
    private fun check(index: Int, argsClasses: List<Class<*>>) {
        val navController = main!!.getNavController()
        val destination = destinations(navController.graph)[index]
        val path = generateSequence(destination.parent) { it.parent }.toList().reversed().drop(1)
        val starts = path.map { it.startDestinationId }
        (path.zip(path.drop(1) + destination)).forEach { (graph, next) -> graph.setStartDestination(next.id) }
        try {
            started.clear()
            navController.navigate((path.firstOrNull() ?: destination).id, arguments(destination, argsClasses))
            idleFrames()
        } finally {
            path.zip(starts).forEach { (graph, start) -> graph.setStartDestination(start) }
        }
        val screen = started.lastOrNull { it.javaClass.name == destination.className }
            ?: throw AssertionError("not opened; now at ${navController.currentDestination?.displayName}")
        generateSequence<Class<*>>(screen.javaClass) { it.superclass }.takeWhile { it != Fragment::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { it.isAnnotationPresent(Inject::class.java) || ViewModel::class.java.isAssignableFrom(it.type) }
            .forEach { field ->
                field.isAccessible = true
                if (field.get(screen) == null) throw AssertionError("${field.name} not set")
            }
        navController.popBackStack(navController.graph.startDestinationId, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Its <argument>s and its args classes', each from its default, else null where it may be, else a plain value of its type. */
    @Suppress("UNCHECKED_CAST")
    private fun arguments(destination: NavDestination, read: List<Class<*>>): Bundle {
        val bundle = Bundle()
        (listOfNotNull(argsClasses[destination.className.substringAfterLast('.') + "Args"]) + read).forEach { args ->
            val values = sample(args, 0)
            // An args class that only reads its bundle holds each argument under its own name.
            bundle.putAll(runCatching { args.getMethod("toBundle").invoke(values) as Bundle }.getOrElse {
                bundleOf(*args.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
                    .map { it.isAccessible = true; it.name to it.get(values) }.toTypedArray())
            })
        }
        destination.arguments.forEach { (name, argument) ->
            if (argument.isDefaultValuePresent) return@forEach
            if (argument.isNullable) bundle.putString(name, null)
            else (argument.type as NavType<Any?>).put(bundle, name, sample(typeOf(argument.type), 0))
        }
        return bundle
    }

    private fun typeOf(type: NavType<*>): Class<*> = when (type) {
        NavType.IntType -> Int::class.java
        NavType.LongType -> Long::class.java
        NavType.FloatType -> Float::class.java
        NavType.BoolType -> Boolean::class.java
        NavType.StringType -> String::class.java
        else -> if (type.name.endsWith("[]")) java.lang.reflect.Array.newInstance(Class.forName(type.name.removeSuffix("[]")), 0).javaClass
            else Class.forName(type.name)
    }

    /** The args classes the build holds, by simple name (screens' args may stand in other packages). */
    private val argsClasses: Map<String, Class<*>> by lazy {
        File("target/classes").walk().filter { it.name.endsWith("Args.class") }
            .map { Class.forName(it.relativeTo(File("target/classes")).path.removeSuffix(".class").replace('/', '.')) }
            .filter { runCatching { it.getMethod("toBundle") }.isSuccess }
            .associateBy { it.simpleName }
    }

    /** A plain value of the type, each of its fields filled too: zero, empty or the first of its kind. */
    private fun sample(type: Class<*>, depth: Int): Any? = when {
        // A string in the form the app stores its dates, which its screens parse.
        type == String::class.java || type == CharSequence::class.java -> "2026-01-01T00:00:00.000Z"
        type == Int::class.java || type == Integer::class.java -> 0
        type == Long::class.java || type == java.lang.Long::class.java -> 0L
        type == Boolean::class.java || type == java.lang.Boolean::class.java -> false
        type == Double::class.java || type == java.lang.Double::class.java -> 0.0
        type == Float::class.java || type == java.lang.Float::class.java -> 0f
        type == Short::class.java || type == Byte::class.java || type == Char::class.java -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
        type.isEnum -> type.enumConstants.first()
        type.isArray -> java.lang.reflect.Array.newInstance(type.componentType, 0)
        type.isAssignableFrom(ArrayList::class.java) -> ArrayList<Any>()
        type.isAssignableFrom(LinkedHashSet::class.java) -> LinkedHashSet<Any>()
        type.isAssignableFrom(LinkedHashMap::class.java) -> LinkedHashMap<Any, Any>()
        depth > 6 -> null
        runCatching { type.getField("INSTANCE") }.isSuccess -> type.getField("INSTANCE").get(null)
        type.isInterface || Modifier.isAbstract(type.modifiers) ->
            type.permittedSubclasses?.firstNotNullOfOrNull { runCatching { sample(it, depth + 1) }.getOrNull() }
        else -> {
            val constructor = type.declaredConstructors.filter { !it.isSynthetic && android.os.Parcel::class.java !in it.parameterTypes }
                .maxBy { it.parameterCount }
            constructor.isAccessible = true
            runCatching { constructor.newInstance(*constructor.parameterTypes.map { sample(it, depth + 1) }.toTypedArray()) }
                .getOrElse { if (depth == 0) throw it else null }
        }
    }
}
